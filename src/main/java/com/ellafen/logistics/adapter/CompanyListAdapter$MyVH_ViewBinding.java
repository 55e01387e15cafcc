/*
 * Connects each view field of a company-row holder to the view with the matching id inside that
 * row, and later clears those fields again. The constructor fills every field from the given root
 * view. unbind then drops the holder and nulls the fields, and it may run only once.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class CompanyListAdapter$MyVH_ViewBinding implements Unbinder {
  private CompanyListAdapter.MyVH target;

  @UiThread
  public CompanyListAdapter$MyVH_ViewBinding(CompanyListAdapter.MyVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error, so a layout missing any of these five ids fails at bind
    // time.
    target.tvComanyName = Utils.findRequiredViewAsType(source, R.id.company_list_item_name_tv, "field 'tvComanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.company_list_item_address_tv, "field 'tvAddress'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.company_item_person_url, "field 'ivHeader'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.company_item_person_name, "field 'tvPersonName'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.company_item_rating, "field 'simpleRatingBar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.MyVH target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeated call fails at the check above.
    this.target = null;

    target.tvComanyName = null;
    target.tvAddress = null;
    target.ivHeader = null;
    target.tvPersonName = null;
    target.simpleRatingBar = null;
  }
}

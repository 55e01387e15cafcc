/*
 * Links a collected-company row holder to its eight views: a selection checkbox, texts for
 * company, address, user name and role, a header image, a role icon and a rating bar. The
 * constructor resolves each id in the row's root view and stores it in the holder. unbind releases
 * the holder and nulls all eight fields, and it fails if it is called a second time.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * 司机-个人：收藏企业
 */

public final class DriverCollectCompanyAdapter$DriverCompanyHolder_ViewBinding implements Unbinder {
  private DriverCollectCompanyAdapter.DriverCompanyHolder target;

  @UiThread
  public DriverCollectCompanyAdapter$DriverCompanyHolder_ViewBinding(
      DriverCollectCompanyAdapter.DriverCompanyHolder target, View source) {
    this.target = target;

    // The selection box is a CheckBox; a view of another type under this id makes the lookup
    // throw.
    target.imageChecked = Utils.findRequiredViewAsType(source, R.id.image_checked, "field 'imageChecked'", CheckBox.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_name_tv, "field 'tvCompanyName'", TextView.class);
    // The address field is bound to the view with id tv_spec.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvAddress'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_header_iv, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_username_tv, "field 'tvName'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.company_item_role_iv, "field 'imageRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.company_item_role_tv, "field 'tvRole'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_rating, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    DriverCollectCompanyAdapter.DriverCompanyHolder target = this.target;
    // A binding that is already cleared throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is released before its fields are cleared.
    this.target = null;

    target.imageChecked = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRole = null;
    target.tvRole = null;
    target.ratingBar = null;
  }
}

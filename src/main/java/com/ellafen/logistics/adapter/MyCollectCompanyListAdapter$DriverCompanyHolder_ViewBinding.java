/*
 * Looks up the row's checkbox, company name, address, avatar, username and rating views in source
 * and stores them in the holder's fields, then nulls them again on unbind. findRequiredViewAsType
 * throws if an id is absent or its view is not of the given class, naming the field in the
 * message. The holder's fields are usable only after this constructor has run, and unbind may run
 * only once.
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

public final class MyCollectCompanyListAdapter$DriverCompanyHolder_ViewBinding implements Unbinder {
  private MyCollectCompanyListAdapter.DriverCompanyHolder target;

  @UiThread
  public MyCollectCompanyListAdapter$DriverCompanyHolder_ViewBinding(MyCollectCompanyListAdapter.DriverCompanyHolder target,
      View source) {
    this.target = target;

    target.imageChecked = Utils.findRequiredViewAsType(source, R.id.image_checked, "field 'imageChecked'", CheckBox.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_name_tv, "field 'company_name_tv'", TextView.class);
    // The field named address_tv is filled from the tv_spec id, so the layout's tv_spec view shows
    // the address.
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'address_tv'", TextView.class);
    target.header_iv = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_header_iv, "field 'header_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_username_tv, "field 'username_tv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_rating, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    MyCollectCompanyListAdapter.DriverCompanyHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChecked = null;
    target.company_name_tv = null;
    target.address_tv = null;
    target.header_iv = null;
    target.username_tv = null;
    target.ratingBar = null;
  }
}

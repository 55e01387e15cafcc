/*
 * Looks up the goods row's checkbox, address, category, spec, avatar, username, role icon, role
 * name and rating views in source and stores them in the holder's fields; unbind nulls them again.
 * findRequiredViewAsType throws if an id is absent or the view is not of the given class, naming
 * the field in the message. The binding runs when the holder is built, so every field is set
 * before convert reads it, and unbind may run only once.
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

public final class MyCollectGoodsListAdapter$DriverGoodsHolder_ViewBinding implements Unbinder {
  private MyCollectGoodsListAdapter.DriverGoodsHolder target;

  @UiThread
  public MyCollectGoodsListAdapter$DriverGoodsHolder_ViewBinding(MyCollectGoodsListAdapter.DriverGoodsHolder target,
      View source) {
    this.target = target;

    target.imageChecked = Utils.findRequiredViewAsType(source, R.id.image_checked, "field 'imageChecked'", CheckBox.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_address_tv, "field 'address_tv'", TextView.class);
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_category_tv, "field 'category_tv'", TextView.class);
    // type_tv is filled from the tv_spec id, and header_iv from iv_header, so the field names
    // differ from their ids.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'type_tv'", TextView.class);
    target.header_iv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'header_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_username_tv, "field 'username_tv'", TextView.class);
    target.role_iv = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_role_iv, "field 'role_iv'", ImageView.class);
    target.role_name_tv = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_role_name_tv, "field 'role_name_tv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_rating_srb, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    MyCollectGoodsListAdapter.DriverGoodsHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChecked = null;
    target.address_tv = null;
    target.category_tv = null;
    target.type_tv = null;
    target.header_iv = null;
    target.username_tv = null;
    target.role_iv = null;
    target.role_name_tv = null;
    target.ratingBar = null;
  }
}

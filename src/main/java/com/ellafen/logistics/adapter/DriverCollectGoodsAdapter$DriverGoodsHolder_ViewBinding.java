/*
 * Links a collected-goods row holder to its nine views: a selection checkbox, texts for route,
 * category, spec, user name and role, a header image, a role icon and a rating bar. The
 * constructor finds each id in the row's root view and assigns it. unbind releases the holder and
 * nulls every field, and it may run only once.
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
 * 司机-个人：收藏货源
 */

public final class DriverCollectGoodsAdapter$DriverGoodsHolder_ViewBinding implements Unbinder {
  private DriverCollectGoodsAdapter.DriverGoodsHolder target;

  @UiThread
  public DriverCollectGoodsAdapter$DriverGoodsHolder_ViewBinding(
      DriverCollectGoodsAdapter.DriverGoodsHolder target, View source) {
    this.target = target;

    // The selection box must be a CheckBox, or the lookup throws.
    target.imageChecked = Utils.findRequiredViewAsType(source, R.id.image_checked, "field 'imageChecked'", CheckBox.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_address_tv, "field 'tvLocation'", TextView.class);
    // The category text shows a single-character label for the cargo type.
    target.tvZheng = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_category_tv, "field 'tvZheng'", TextView.class);
    // tv_spec is the same id the collected-company binding uses for its address field.
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_username_tv, "field 'tvName'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_role_iv, "field 'imageRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_role_name_tv, "field 'tvRole'", TextView.class);
    // The rating bar is bound by id like the other views, so a layout missing this id fails at
    // bind time.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.adapter_item_goods_rating_srb, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    DriverCollectGoodsAdapter.DriverGoodsHolder target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChecked = null;
    target.tvLocation = null;
    target.tvZheng = null;
    target.tvSpec = null;
    target.ivHeader = null;
    target.tvName = null;
    target.imageRole = null;
    target.tvRole = null;
    target.ratingBar = null;
  }
}

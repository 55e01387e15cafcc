/*
 * Copies each view of an order row out of its inflated layout into the fields of a
 * PersonalGoodsDetailMyOrderAdapter.MyHolder, and clears those fields on unbind. The constructor
 * resolves every id under the source view with Utils.findRequiredViewAsType, which fails with the
 * field's name when a view is absent or of another class. unbind is to run once after the
 * constructor; it nulls its own holder reference before clearing, so a repeated call throws. The
 * class is not final, and @CallSuper on unbind asks any override to call this one so these fields
 * are still cleared.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class PersonalGoodsDetailMyOrderAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run, which marks the bindings as cleared.
   */
  private PersonalGoodsDetailMyOrderAdapter.MyHolder target;

  @UiThread
  public PersonalGoodsDetailMyOrderAdapter$MyHolder_ViewBinding(PersonalGoodsDetailMyOrderAdapter.MyHolder target, View source) {
    this.target = target;

    // The quoted name appears only in the error raised when the id is missing or the view is not
    // the requested class.
    target.myOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.my_order_time_tv, "field 'myOrderTimeTv'", TextView.class);
    target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.itemMyOrderHeadIconIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_icon_iv, "field 'itemMyOrderHeadIconIv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.itemMyOrderUsernameLl = Utils.findRequiredViewAsType(source, R.id.item_my_order_username_ll, "field 'itemMyOrderUsernameLl'", LinearLayout.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvRoleNameCardnum = Utils.findRequiredViewAsType(source, R.id.tv_role_name_cardnum, "field 'tvRoleNameCardnum'", TextView.class);
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    target.srbCount = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srbCount'", SimpleRatingBar.class);
    target.itemMyOrderCallPhoneIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_call_phone_iv, "field 'itemMyOrderCallPhoneIv'", ImageView.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.tvCancelyuyue = Utils.findRequiredViewAsType(source, R.id.tv_cancelyuyue, "field 'tvCancelyuyue'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The id here differs from the field name; the lookup uses the id, while the error text names
    // the field.
    target.adapterItemOrderStatusRl = Utils.findRequiredViewAsType(source, R.id.adapter_item_order_me_status_rl, "field 'adapterItemOrderStatusRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalGoodsDetailMyOrderAdapter.MyHolder target = this.target;
    // The reference is checked and cleared before the fields, so calling unbind twice throws
    // rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to this row's views.
    target.myOrderTimeTv = null;
    target.tvYuyueTime = null;
    target.tvStatus = null;
    target.itemMyOrderHeadIconIv = null;
    target.tvName = null;
    target.tvChangeCount = null;
    target.itemMyOrderUsernameLl = null;
    target.ivRole = null;
    target.tvRoleNameCardnum = null;
    target.llRole = null;
    target.srbCount = null;
    target.itemMyOrderCallPhoneIv = null;
    target.ivSms = null;
    target.tvCancelyuyue = null;
    target.tvDelete = null;
    target.adapterItemOrderStatusRl = null;
  }
}

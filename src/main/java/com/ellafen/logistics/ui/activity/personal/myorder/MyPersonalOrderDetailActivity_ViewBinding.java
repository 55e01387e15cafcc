/*
 * Butter Knife binding for the order detail screen. The constructor finds every required view
 * under a root, stores it in the activity's fields, and hooks two debounced clicks: iv_sms to
 * clickSMS() and tv_call_phone to clickPhone(). unbind() nulls the same fields and removes both
 * listeners through the two views kept in fields. unbind() is marked @CallSuper, so a subclass
 * that overrides it has to call this version, or these fields and listeners stay attached. A
 * single missing or mistyped view id makes construction throw, so the layout must contain all of
 * them.
 */
package com.ellafen.logistics.ui.activity.personal.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the fields and the phone and message clicks of MyPersonalOrderDetailActivity;
 * LineGoodsDetailActivity_ViewBinding extends it.
 */
public class MyPersonalOrderDetailActivity_ViewBinding implements Unbinder {
  private MyPersonalOrderDetailActivity target;

  /**
   * These views carry click listeners and are kept only so unbind() can detach them; tv_call_phone
   * has no activity field at all.
   */
  private View ivSmsView;
  private View tvCallPhoneView;

  @UiThread
  public MyPersonalOrderDetailActivity_ViewBinding(MyPersonalOrderDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonalOrderDetailActivity_ViewBinding(final MyPersonalOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws if the id is absent or the view has another class, and names the field in
    // the message. The layout therefore has to hold every id below.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvCarTypeGoods = Utils.findRequiredViewAsType(source, R.id.tv_car_type_goods, "field 'tvCarTypeGoods'", TextView.class);
    target.tvChanping = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvChanping'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.itemMyOrderHeadIconIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_icon_iv, "field 'itemMyOrderHeadIconIv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvRoleNameCardnum = Utils.findRequiredViewAsType(source, R.id.tv_role_name_cardnum, "field 'tvRoleNameCardnum'", TextView.class);
    target.itemMyOrderUsernameLl = Utils.findRequiredViewAsType(source, R.id.item_my_order_username_ll, "field 'itemMyOrderUsernameLl'", LinearLayout.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.srbCount = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srbCount'", SimpleRatingBar.class);
    // The raw view is kept for the listener, while castView checks that it is an ImageView before
    // it goes into the field.
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'ivSms' and method 'clickSMS'");
    target.ivSms = Utils.castView(view, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    ivSmsView = view;
    // The debouncing listener drops a click that lands before the previous one has been handled,
    // so a double tap calls clickSMS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSMS();
      }
    });
    // This phone icon is bound as a field only; the phone click handler sits on tv_call_phone
    // further down.
    target.itemMyOrderCallPhoneIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_call_phone_iv, "field 'itemMyOrderCallPhoneIv'", ImageView.class);
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCancelorder = Utils.findRequiredViewAsType(source, R.id.tv_cancelorder, "field 'tvCancelorder'", TextView.class);
    target.tvSendgoods = Utils.findRequiredViewAsType(source, R.id.tv_sendgoods, "field 'tvSendgoods'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    target.llUndone = Utils.findRequiredViewAsType(source, R.id.ll_undone, "field 'llUndone'", LinearLayout.class);
    target.tvLocDoing = Utils.findRequiredViewAsType(source, R.id.tv_loc_doing, "field 'tvLocDoing'", TextView.class);
    target.tvConfirmArrive = Utils.findRequiredViewAsType(source, R.id.tv_confirm_arrive, "field 'tvConfirmArrive'", TextView.class);
    target.llDoing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.flBottomBtn = Utils.findRequiredViewAsType(source, R.id.fl_bottom_btn, "field 'flBottomBtn'", FrameLayout.class);
    // The four edit fields are bound like the text views; no text watchers are attached here.
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edPerson = Utils.findRequiredViewAsType(source, R.id.ed_person, "field 'edPerson'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCall400 = Utils.findRequiredViewAsType(source, R.id.tv_call_400, "field 'tvCall400'", TextView.class);
    target.tvAgreecancel = Utils.findRequiredViewAsType(source, R.id.tv_agreecancel, "field 'tvAgreecancel'", TextView.class);
    target.llCanceling = Utils.findRequiredViewAsType(source, R.id.ll_canceling, "field 'llCanceling'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvLocUndo = Utils.findRequiredViewAsType(source, R.id.tv_loc_undo, "field 'tvLocUndo'", TextView.class);
    // Looked up without a field, so tvCallPhoneView is the only reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'clickPhone'");
    tvCallPhoneView = view;
    // Debounced in the same way as the message icon, so clickPhone runs once for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPersonalOrderDetailActivity target = this.target;
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must be added here
    // too, or the activity keeps holding that view.
    target.topbar = null;
    target.refreshLayout = null;
    target.tvOrderId = null;
    target.tvOrderDate = null;
    target.tvState = null;
    target.tvLine = null;
    target.tvCarTypeGoods = null;
    target.tvChanping = null;
    target.tvCarType = null;
    target.tvYunfei = null;
    target.tvInfo = null;
    target.tvLocation = null;
    target.tvNotice = null;
    target.itemMyOrderHeadIconIv = null;
    target.tvName = null;
    target.ivRole = null;
    target.tvRoleNameCardnum = null;
    target.itemMyOrderUsernameLl = null;
    target.tvChangeCount = null;
    target.srbCount = null;
    target.ivSms = null;
    target.itemMyOrderCallPhoneIv = null;
    target.llRole = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvCancelorder = null;
    target.tvSendgoods = null;
    target.llGoodsInfo = null;
    target.tvCankao = null;
    target.llUndone = null;
    target.tvLocDoing = null;
    target.tvConfirmArrive = null;
    target.llDoing = null;
    target.llDone = null;
    target.flBottomBtn = null;
    target.edMoney = null;
    target.edAddress = null;
    target.edPerson = null;
    target.edPhone = null;
    target.tvCall400 = null;
    target.tvAgreecancel = null;
    target.llCanceling = null;
    target.tvComment = null;
    target.llLocation = null;
    target.tvLocUndo = null;

    // Listeners are removed before the views are dropped, so the views no longer refer to the
    // activity.
    ivSmsView.setOnClickListener(null);
    ivSmsView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}

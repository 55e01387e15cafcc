/*
 * Assigns the company order detail screen's views to the activity: header, goods and contact
 * fields, rating, role info, state panels and bottom buttons. Only the call-phone icon gets a
 * click listener, which forwards to the activity's clickPhone; every other view is just stored.
 * unbind nulls each stored field and then detaches that listener, and it can run once per binding.
 */
package com.ellafen.logistics.ui.activity.company;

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
 * Binds the company order detail views and wires the call button.
 */
public class CompanyOrderDetailActivity_ViewBinding implements Unbinder {
  private CompanyOrderDetailActivity target;

  /**
   * Holds the call-phone icon separately so unbind can detach its listener after the activity's
   * own field has been nulled.
   */
  private View viewItemMyOrderCallPhoneIv;

  @UiThread
  public CompanyOrderDetailActivity_ViewBinding(CompanyOrderDetailActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyOrderDetailActivity_ViewBinding(final CompanyOrderDetailActivity target, View source) {
    // Stored so unbind can reach the same activity; the final parameter is what the click listener
    // below captures.
    this.target = target;

    // Scratch variable for a view that needs both a field and a listener.
    View view;
    // Every lookup is required: a missing id or a view of the wrong class throws an exception that
    // names the field, so layout and fields must stay in step.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.itemMyOrderHeadIconIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_icon_iv, "field 'itemMyOrderHeadIconIv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The four EditText fields are stored the same way as the text views, and no input listener is
    // attached here.
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edPerson = Utils.findRequiredViewAsType(source, R.id.ed_person, "field 'edPerson'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCarTypeGoods = Utils.findRequiredViewAsType(source, R.id.tv_car_type_goods, "field 'tvCarTypeGoods'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.itemMyOrderUsernameLl = Utils.findRequiredViewAsType(source, R.id.item_my_order_username_ll, "field 'itemMyOrderUsernameLl'", LinearLayout.class);
    // The icon is fetched untyped first because the same view serves the field, the saved listener
    // reference and the click handler; the description names both uses, so a missing id is
    // reported for both.
    view = Utils.findRequiredView(source, R.id.item_my_order_call_phone_iv, "field 'itemMyOrderCallPhoneIv' and method 'clickPhone'");
    // castView checks the class separately, so a view with this id that is not an ImageView fails
    // here with the field name.
    target.itemMyOrderCallPhoneIv = Utils.castView(view, R.id.item_my_order_call_phone_iv, "field 'itemMyOrderCallPhoneIv'", ImageView.class);
    viewItemMyOrderCallPhoneIv = view;
    // Debouncing drops a repeat tap that arrives before the main thread re-enables clicks, so one
    // double tap does not call clickPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // unbind removes this listener, so after that the view no longer reaches the activity
        // through it.
        target.clickPhone();
      }
    });
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.srbCount = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srbCount'", SimpleRatingBar.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvRoleNameCardnum = Utils.findRequiredViewAsType(source, R.id.tv_role_name_cardnum, "field 'tvRoleNameCardnum'", TextView.class);
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The done, canceling, doing and undone panels are bound together; this binding sets no
    // visibility, and each panel is only stored.
    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.llCanceling = Utils.findRequiredViewAsType(source, R.id.ll_canceling, "field 'llCanceling'", LinearLayout.class);
    target.tvAgreecancel = Utils.findRequiredViewAsType(source, R.id.tv_agreecancel, "field 'tvAgreecancel'", TextView.class);
    target.tvCall400 = Utils.findRequiredViewAsType(source, R.id.tv_call_400, "field 'tvCall400'", TextView.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.llDoing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'llDoing'", LinearLayout.class);
    target.tvConfirmArrive = Utils.findRequiredViewAsType(source, R.id.tv_confirm_arrive, "field 'tvConfirmArrive'", TextView.class);
    target.tvLocDoing = Utils.findRequiredViewAsType(source, R.id.tv_loc_doing, "field 'tvLocDoing'", TextView.class);
    target.tvCancelorder = Utils.findRequiredViewAsType(source, R.id.tv_cancelorder, "field 'tvCancelorder'", TextView.class);
    target.tvSendgoods = Utils.findRequiredViewAsType(source, R.id.tv_sendgoods, "field 'tvSendgoods'", TextView.class);
    target.llUndone = Utils.findRequiredViewAsType(source, R.id.ll_undone, "field 'llUndone'", LinearLayout.class);
    target.flBottomBtn = Utils.findRequiredViewAsType(source, R.id.fl_bottom_btn, "field 'flBottomBtn'", FrameLayout.class);
    // The TwinklingRefreshLayout is bound like any other view and gets no listener here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvLocUndo = Utils.findRequiredViewAsType(source, R.id.tv_loc_undo, "field 'tvLocUndo'", TextView.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    target.tvChanping = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvChanping'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the nulling below still has the
    // activity.
    CompanyOrderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected once the screen is gone.
    target.tvNotice = null;
    target.topbar = null;
    target.tvState = null;
    target.itemMyOrderHeadIconIv = null;
    target.tvName = null;
    target.tvOrderDate = null;
    target.llGoodsInfo = null;
    target.tvInfo = null;
    target.edMoney = null;
    target.edAddress = null;
    target.edPerson = null;
    target.edPhone = null;
    target.tvCarType = null;
    target.tvLocation = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvCarTypeGoods = null;
    target.tvAddress = null;
    target.itemMyOrderUsernameLl = null;
    // The icon field is nulled with the rest, but its listener still has to be removed through the
    // separate reference below.
    target.itemMyOrderCallPhoneIv = null;
    target.tvYunfei = null;
    target.tvOrderId = null;
    target.tvMoney = null;
    target.srbCount = null;
    target.ivRole = null;
    target.tvRoleNameCardnum = null;
    target.llRole = null;
    target.tvComment = null;
    target.llDone = null;
    target.llCanceling = null;
    target.tvAgreecancel = null;
    target.tvCall400 = null;
    target.ivSms = null;
    target.llDoing = null;
    target.tvConfirmArrive = null;
    target.tvLocDoing = null;
    target.tvCancelorder = null;
    target.tvSendgoods = null;
    target.llUndone = null;
    target.flBottomBtn = null;
    target.refreshLayout = null;
    target.tvChangeCount = null;
    target.tvLine = null;
    target.tvLocUndo = null;
    target.tvCankao = null;
    target.tvChanping = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer points back to it.
    viewItemMyOrderCallPhoneIv.setOnClickListener(null);
    viewItemMyOrderCallPhoneIv = null;
  }
}

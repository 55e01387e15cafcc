/*
 * Connects LineWholeOrderDetailActivity's view fields and click handlers to the views of its
 * layout, and later disconnects them. The constructor looks up each view by resource id under one
 * root view and stores it into the activity's fields. For eight clickable views it also keeps its
 * own reference and installs a click listener that forwards to a no-argument method on the
 * activity. unbind() reverses all of this and may run only once; afterwards the activity fields,
 * the eight stored views and their listeners are all cleared.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LineWholeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null value as already unbound and
   * throws.
   */
  private LineWholeOrderDetailActivity target;

  /**
   * Each of the eight view fields keeps one clickable view found in the constructor, so that
   * unbind() can remove its listener. They are assigned once there and set to null in unbind().
   */
  private View view2131755736;

  private View view2131755282;

  private View view2131755379;

  private View view2131755739;

  private View view2131755740;

  private View view2131755744;

  private View view2131755743;

  private View view2131755746;

  @UiThread
  public LineWholeOrderDetailActivity_ViewBinding(LineWholeOrderDetailActivity target) {
    // Binds against the window's decor view, so every id below is searched across the whole
    // activity window. The activity's content must already be in place, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. An id that is not found, or whose view is not of the
   * requested class, makes the lookup throw, with the quoted field description in the message. A
   * layout lacking any one of these ids therefore cannot be bound at all.
   */
  @UiThread
  public LineWholeOrderDetailActivity_ViewBinding(LineWholeOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    // Views that only need a field are found and cast in a single call.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.whole_order_detail_topbar, "field 'topBar'", TopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.canceling_ll = Utils.findRequiredViewAsType(source, R.id.canceling_order_detail_ll, "field 'canceling_ll'", LinearLayout.class);
    target.undoing_ll = Utils.findRequiredViewAsType(source, R.id.undoing_order_detail_ll, "field 'undoing_ll'", LinearLayout.class);
    target.doing_ll = Utils.findRequiredViewAsType(source, R.id.doing_order_detail_ll, "field 'doing_ll'", LinearLayout.class);
    target.done_ll = Utils.findRequiredViewAsType(source, R.id.done_order_detail_ll, "field 'done_ll'", LinearLayout.class);
    // A clickable view is found once, then cast for the activity field, then kept in the matching
    // view field so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.whole_order_detail_goods_detail_rl, "field 'goods_detail_rl' and method 'onGoodsDetailClick'");
    target.goods_detail_rl = Utils.castView(view, R.id.whole_order_detail_goods_detail_rl, "field 'goods_detail_rl'", RelativeLayout.class);
    view2131755736 = view;
    // The listener captures the constructor's target parameter, not this.target. It would keep
    // calling the activity even after unbind() clears the field, so removing it in unbind() is
    // what stops the calls. DebouncingOnClickListener drops a click that follows too quickly after
    // an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsDetailClick();
      }
    });
    target.order_numb_tv = Utils.findRequiredViewAsType(source, R.id.whole_order_number_tv, "field 'order_numb_tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.whole_order_time_tv, "field 'order_time_tv'", TextView.class);
    target.order_state_tv = Utils.findRequiredViewAsType(source, R.id.whole_order_state_tv, "field 'order_state_tv'", TextView.class);
    target.order_goodsname_tv = Utils.findRequiredViewAsType(source, R.id.whole_order_goodsname_tv, "field 'order_goodsname_tv'", TextView.class);
    target.start_station_tv = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'start_station_tv'", TextView.class);
    target.end_station_tv = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'end_station_tv'", TextView.class);
    target.chanping_tv = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'chanping_tv'", TextView.class);
    target.yunfei_tv = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'yunfei_tv'", TextView.class);
    target.goods_remark_tv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'goods_remark_tv'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'head_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username_tv'", TextView.class);
    target.role_tv = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'role_tv'", TextView.class);
    target.trade_count_tv = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'trade_count_tv'", TextView.class);
    target.srv_count_tv = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srv_count_tv'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'sms_iv' and method 'clickSMS'");
    target.sms_iv = Utils.castView(view, R.id.iv_sms, "field 'sms_iv'", ImageView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'phone_iv' and method 'clickPhone'");
    target.phone_iv = Utils.castView(view, R.id.iv_phone, "field 'phone_iv'", ImageView.class);
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    // Bound as a field only; this class sets no listener on it.
    target.undoing_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.undoing_cancel_order_tv, "field 'undoing_cancel_order_tv'", TextView.class);
    // goToMap is wired to two views, this one and doing_find_loc_tv below. It receives no view
    // argument, so it cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.undoing_find_loc_tv, "field 'undoing_find_loc_tv' and method 'goToMap'");
    target.undoing_find_loc_tv = Utils.castView(view, R.id.undoing_find_loc_tv, "field 'undoing_find_loc_tv'", TextView.class);
    view2131755739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.undoing_comfirm_send_goods_tv, "field 'undoing_comfirm_send_goods_tv' and method 'comfirmSendGoods'");
    target.undoing_comfirm_send_goods_tv = Utils.castView(view, R.id.undoing_comfirm_send_goods_tv, "field 'undoing_comfirm_send_goods_tv'", TextView.class);
    view2131755740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirmSendGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.doing_comfirm_arrive_tv, "field 'doing_comfirm_arrive_tv' and method 'comfirmArrive'");
    target.doing_comfirm_arrive_tv = Utils.castView(view, R.id.doing_comfirm_arrive_tv, "field 'doing_comfirm_arrive_tv'", TextView.class);
    view2131755744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirmArrive();
      }
    });
    view = Utils.findRequiredView(source, R.id.doing_find_loc_tv, "field 'doing_find_loc_tv' and method 'goToMap'");
    target.doing_find_loc_tv = Utils.castView(view, R.id.doing_find_loc_tv, "field 'doing_find_loc_tv'", TextView.class);
    view2131755743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMap();
      }
    });
    // Last of the eight listener bindings; every view stored in a view field is released again in
    // unbind().
    view = Utils.findRequiredView(source, R.id.done_pingjia_tv, "field 'pingjia_tv' and method 'goToComment'");
    target.pingjia_tv = Utils.castView(view, R.id.done_pingjia_tv, "field 'pingjia_tv'", TextView.class);
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToComment();
      }
    });
    // The remaining views are fields only, with no listeners from this class.
    target.tv_agreecancel = Utils.findRequiredViewAsType(source, R.id.tv_agreecancel, "field 'tv_agreecancel'", TextView.class);
    target.tv_call_400 = Utils.findRequiredViewAsType(source, R.id.tv_call_400, "field 'tv_call_400'", TextView.class);
    target.flBottomBtn = Utils.findRequiredViewAsType(source, R.id.fl_bottom_btn, "field 'flBottomBtn'", FrameLayout.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.edPerson = Utils.findRequiredViewAsType(source, R.id.ed_person, "field 'edPerson'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.notice_tv = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'notice_tv'", TextView.class);
    target.llInfoM = Utils.findRequiredViewAsType(source, R.id.ll_infoM, "field 'llInfoM'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineWholeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references into the view tree. The activity must
    // not read these fields after unbind().
    target.topBar = null;
    target.refreshLayout = null;
    target.canceling_ll = null;
    target.undoing_ll = null;
    target.doing_ll = null;
    target.done_ll = null;
    target.goods_detail_rl = null;
    target.order_numb_tv = null;
    target.order_time_tv = null;
    target.order_state_tv = null;
    target.order_goodsname_tv = null;
    target.start_station_tv = null;
    target.end_station_tv = null;
    target.chanping_tv = null;
    target.yunfei_tv = null;
    target.goods_remark_tv = null;
    target.head_iv = null;
    target.username_tv = null;
    target.role_tv = null;
    target.trade_count_tv = null;
    target.srv_count_tv = null;
    target.sms_iv = null;
    target.phone_iv = null;
    target.undoing_cancel_order_tv = null;
    target.undoing_find_loc_tv = null;
    target.undoing_comfirm_send_goods_tv = null;
    target.doing_comfirm_arrive_tv = null;
    target.doing_find_loc_tv = null;
    target.pingjia_tv = null;
    target.tv_agreecancel = null;
    target.tv_call_400 = null;
    target.flBottomBtn = null;
    target.edMoney = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.edAddress = null;
    target.tvPerson = null;
    target.edPerson = null;
    target.tvPhone = null;
    target.edPhone = null;
    target.notice_tv = null;
    target.llInfoM = null;

    // Listeners are removed before the stored views are dropped; otherwise the views would keep
    // listeners that still reach the activity through the captured target. All eight views were
    // set in the constructor, so none is null here unless that constructor threw.
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755739.setOnClickListener(null);
    view2131755739 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
    view2131755744.setOnClickListener(null);
    view2131755744 = null;
    view2131755743.setOnClickListener(null);
    view2131755743 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
  }
}

/*
 * Connects the driver's order detail activity to its layout. The constructor looks up 36 views
 * into the activity's fields and attaches debounced click listeners to ten views, each of which
 * calls one action method on the activity. Five of those ten views are also activity fields, and
 * the other five are click targets only. Every lookup is required, so a layout missing an id or
 * holding a view of the wrong type fails while binding rather than later. unbind reverses the
 * work: it nulls every field, then detaches each listener and drops the view held for it.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

/**
 * Binds the driver's order detail views and wires the order action buttons to their handlers.
 */
public class RoadDetailsActivity_ViewBinding implements Unbinder {
  private RoadDetailsActivity target;

  /**
   * The ten view fields below exist so unbind can detach the listeners; for rl_info,
   * tv_cancel_order, tv_agree_cancel, tv_refuse_cancel and tv_confirm_arrive they are the only
   * reference this binding keeps.
   */
  private View viewRlInfo;

  private View viewBtnPhone;

  private View viewBtnMessage;

  private View viewTvCancelOrder;

  private View viewBtnConfirm;

  private View viewTvAgreeCancel;

  private View viewTvRefuseCancel;

  private View viewTvConfirmArrive;

  private View viewLlAdjust;

  private View viewRlPush;

  @UiThread
  public RoadDetailsActivity_ViewBinding(RoadDetailsActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call the activity passed in
   * here, not this.target, so clearing this.target in unbind would not stop them; that is why
   * unbind removes them explicitly.
   */
  @UiThread
  public RoadDetailsActivity_ViewBinding(final RoadDetailsActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped first, cast when a field needs
    // it, then held for unbind.
    View view;
    target.topBarRoadDetails = Utils.findRequiredViewAsType(source, R.id.topBar_road_details, "field 'topBarRoadDetails'", TopBar.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvTrasPrice = Utils.findRequiredViewAsType(source, R.id.tv_tras_price, "field 'tvTrasPrice'", TextView.class);
    // Field names and ids differ here, with tvStartAddress on tv_departure and tvEndAddress on
    // tv_destination; the id decides which view is bound.
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvEndAddress'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_inf, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.iamgeHeader = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'iamgeHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.image_role, "field 'imageRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.car_item_rating, "field 'simpleRatingBar'", SimpleRatingBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The view is fetched once and serves both the field and the click binding. castView accepts
    // any TextView subclass, such as a Button, and throws for any other type.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.btn_confirm, "field 'tvConfirm'", TextView.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llTransport = Utils.findRequiredViewAsType(source, R.id.ll_transport, "field 'llTransport'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llRoad = Utils.findRequiredViewAsType(source, R.id.ll_road, "field 'llRoad'", LinearLayout.class);
    // ll_adjust is both the field and the click target, so the click must land on this container;
    // a clickable child that takes the touch would keep it from reaching adjust.
    view = Utils.findRequiredView(source, R.id.ll_adjust, "field 'llAdjust' and method 'adjust'");
    target.llAdjust = Utils.castView(view, R.id.ll_adjust, "field 'llAdjust'", LinearLayout.class);
    viewLlAdjust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adjust();
      }
    });
    target.llCanceling = Utils.findRequiredViewAsType(source, R.id.ll_canceling, "field 'llCanceling'", LinearLayout.class);
    target.tvAdjust = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
    // The phone and message buttons are stored in ImageView fields, so each id must name an
    // ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'imagePhone' and method 'call'");
    target.imagePhone = Utils.castView(view, R.id.btn_phone, "field 'imagePhone'", ImageView.class);
    viewBtnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'imageMessage' and method 'sendMessage'");
    target.imageMessage = Utils.castView(view, R.id.btn_message, "field 'imageMessage'", ImageView.class);
    viewBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // push is the activity's method; the binding only forwards the click to it.
    view = Utils.findRequiredView(source, R.id.rl_push, "field 'rlPush' and method 'push'");
    target.rlPush = Utils.castView(view, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    viewRlPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.push();
      }
    });
    // flButton gets no listener; only its field is set.
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
    // rl_info is looked up only for its click, and its description names just the method, so
    // goInfo runs on the activity with no field involved.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'goInfo'");
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInfo();
      }
    });
    // The four order-state actions from here on share that pattern: a required lookup, no field,
    // and one debounced call into the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'cancel'");
    viewTvCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_cancel, "method 'agree'");
    viewTvAgreeCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse_cancel, "method 'refuse'");
    viewTvRefuseCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_arrive, "method 'confirmArrive'");
    viewTvConfirmArrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmArrive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadDetailsActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, leaving none of the 36 holding a view.
    target.topBarRoadDetails = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvTrasPrice = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvGoodName = null;
    target.tvSpec = null;
    target.tvOriginalPrice = null;
    target.tvRemark = null;
    target.tvState = null;
    target.llGoodsInfo = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.rlAddress = null;
    target.iamgeHeader = null;
    target.tvName = null;
    target.imageRole = null;
    target.tvRole = null;
    target.tvTrade = null;
    target.simpleRatingBar = null;
    target.refreshLayout = null;
    target.tvConfirm = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llTransport = null;
    target.llCancel = null;
    target.llRoad = null;
    target.llAdjust = null;
    target.llCanceling = null;
    target.tvAdjust = null;
    target.imagePhone = null;
    target.imageMessage = null;
    target.rlPush = null;
    target.flButton = null;

    // Each listener is removed before its view reference is dropped, so afterwards no view in the
    // tree refers back to the activity through one of these listeners.
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
    viewTvCancelOrder.setOnClickListener(null);
    viewTvCancelOrder = null;
    // The detach order differs from the bind order, which has no effect because each view and
    // listener pair is handled on its own.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvAgreeCancel.setOnClickListener(null);
    viewTvAgreeCancel = null;
    viewTvRefuseCancel.setOnClickListener(null);
    viewTvRefuseCancel = null;
    viewTvConfirmArrive.setOnClickListener(null);
    viewTvConfirmArrive = null;
    viewLlAdjust.setOnClickListener(null);
    viewLlAdjust = null;
    viewRlPush.setOnClickListener(null);
    viewRlPush = null;
  }
}

/*
 * Binds MyGoodsDetailScatterByLineActivity to its layout. The constructor looks up every view by
 * id and stores it in the matching field of the activity. It also attaches debounced click
 * listeners to the SMS and phone icons that call smsClick and phoneClick. unbind nulls those
 * fields and detaches both listeners; it can run only once per binding.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class MyGoodsDetailScatterByLineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  private MyGoodsDetailScatterByLineActivity target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  private View viewSms;
  private View viewPhone;

  @UiThread
  public MyGoodsDetailScatterByLineActivity_ViewBinding(MyGoodsDetailScatterByLineActivity target) {
    // Searches the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsDetailScatterByLineActivity_ViewBinding(final MyGoodsDetailScatterByLineActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in its message, if the id is not found in
    // source.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.release_time_tv = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'release_time_tv'", TextView.class);
    target.order_sn_tv = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'order_sn_tv'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.goods_detail_catory_tv, "field 'category_tv'", TextView.class);
    target.tvChanping = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvChanping'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.header_iv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'header_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username_tv'", TextView.class);
    target.car_num_tv = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'car_num_tv'", TextView.class);
    target.trade_count_tv = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'trade_count_tv'", TextView.class);
    target.srb_count_tv = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srb_count_tv'", SimpleRatingBar.class);
    // The SMS view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'sms_iv' and method 'smsClick'");
    target.sms_iv = Utils.castView(view, R.id.iv_sms, "field 'sms_iv'", ImageView.class);
    viewSms = view;
    // The debouncing listener makes a rapid double tap call smsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsClick();
      }
    });
    // Same pattern as the SMS icon, routing taps to phoneClick.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'phone_iv' and method 'phoneClick'");
    target.phone_iv = Utils.castView(view, R.id.iv_phone, "field 'phone_iv'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsDetailScatterByLineActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.release_time_tv = null;
    target.order_sn_tv = null;
    target.tv_line = null;
    target.category_tv = null;
    target.tvChanping = null;
    target.tvCarType = null;
    target.tvYunfei = null;
    target.tvCankao = null;
    target.tvInfo = null;
    target.tvLocation = null;
    target.header_iv = null;
    target.username_tv = null;
    target.car_num_tv = null;
    target.trade_count_tv = null;
    target.srb_count_tv = null;
    target.sms_iv = null;
    target.phone_iv = null;

    // Detaching the listeners stops the views from holding a reference to the activity through
    // target.
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}

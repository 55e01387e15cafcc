/*
 * Connects GoodsDetailActivity's view fields to views in its layout by id and routes clicks on the
 * SMS, phone and booking views to clickSMS, clickPhone and clickYuYue. The constructor looks up
 * every view under a source view, by default the window's decor view, and fails if any required id
 * is missing or has the wrong type. unbind clears every field and removes the three click
 * listeners again. Binding must happen before the activity reads its view fields, and unbind can
 * succeed only once.
 */
package com.ellafen.logistics.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewSms;
  private View viewPhone;
  private View viewYuyue;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tv_line_type = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tv_line_type'", TextView.class);
    target.tvChanping = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvChanping'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.srbCount = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'srbCount'", SimpleRatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'ivSms' and method 'clickSMS'");
    target.ivSms = Utils.castView(view, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    viewSms = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap runs clickSMS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'clickPhone'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    // Same debounced routing for the phone icon, calling clickPhone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.tvFindAllcomment = Utils.findRequiredViewAsType(source, R.id.tv_find_allcomment, "field 'tvFindAllcomment'", TextView.class);
    target.ivHeadComment = Utils.findRequiredViewAsType(source, R.id.iv_head_comment, "field 'ivHeadComment'", ImageView.class);
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    target.tvRoleNameComment = Utils.findRequiredViewAsType(source, R.id.tv_role_name_comment, "field 'tvRoleNameComment'", TextView.class);
    target.srbDafenComment = Utils.findRequiredViewAsType(source, R.id.srb_dafen_comment, "field 'srbDafenComment'", SimpleRatingBar.class);
    target.tvPingjiaComment = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_comment, "field 'tvPingjiaComment'", TextView.class);
    target.tvTimeComment = Utils.findRequiredViewAsType(source, R.id.tv_time_comment, "field 'tvTimeComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'clickYuYue'");
    target.tvYuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    viewYuyue = view;
    // Booking button clicks go to clickYuYue through the same debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYuYue();
      }
    });
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException; then clears every bound
   * field and detaches the three listeners, so those views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvLine = null;
    target.tv_line_type = null;
    target.tvChanping = null;
    target.tvCarType = null;
    target.tvYunfei = null;
    target.tvCankao = null;
    target.tvInfo = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvCarnum = null;
    target.tvTradeCount = null;
    target.tv_time = null;
    target.srbCount = null;
    target.ivSms = null;
    target.ivPhone = null;
    target.tvFindAllcomment = null;
    target.ivHeadComment = null;
    target.tvNameComment = null;
    target.tvRoleNameComment = null;
    target.srbDafenComment = null;
    target.tvPingjiaComment = null;
    target.tvTimeComment = null;
    target.llComment = null;
    target.refreshLayout = null;
    target.tvYuyue = null;

    viewSms.setOnClickListener(null);
    viewSms = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewYuyue.setOnClickListener(null);
    viewYuyue = null;
  }
}

package com.ellafen.logistics.ui.activity.driver;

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

/**
 * Binds the detail screen's views and click handlers, and clears them again in unbind().
 */
public class DriverBookMeDetail_ViewBinding implements Unbinder {
  private DriverBookMeDetail target;

  private View viewCancelBook;
  private View viewAgreeBook;
  private View viewPhone;
  private View viewSms;

  @UiThread
  public DriverBookMeDetail_ViewBinding(DriverBookMeDetail target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverBookMeDetail_ViewBinding(final DriverBookMeDetail target, View source) {
    this.target = target;

    View view;
    // Each required view must exist in the layout with the right type; otherwise binding fails
    // with the quoted field name in the message.
    target.topBarMyBook = Utils.findRequiredViewAsType(source, R.id.topBar_my_book, "field 'topBarMyBook'", TopBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tvType'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvGoods'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imageHead'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role_name_cardnum, "field 'tvRole'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'imageRole'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.srb_count, "field 'ratingBar'", SimpleRatingBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvName'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is kept for unbind() to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_book, "field 'tvCancelBook' and method 'cancelBook'");
    target.tvCancelBook = Utils.castView(view, R.id.tv_cancel_book, "field 'tvCancelBook'", TextView.class);
    viewCancelBook = view;
    // DebouncingOnClickListener drops rapid repeat taps, so accept or refuse cannot fire twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_book, "field 'tvAgreeBook' and method 'agreeBook'");
    target.tvAgreeBook = Utils.castView(view, R.id.tv_agree_book, "field 'tvAgreeBook'", TextView.class);
    viewAgreeBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeBook();
      }
    });
    target.llInfoM = Utils.findRequiredViewAsType(source, R.id.ll_infoM, "field 'llInfoM'", LinearLayout.class);
    // Phone and sms are bound only for their click methods and have no fields on the activity.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'call'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sms, "method 'sendMessage'");
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverBookMeDetail target = this.target;
    // unbind() may only run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarMyBook = null;
    target.tvDate = null;
    target.llGoods = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvGoods = null;
    target.tvCarType = null;
    target.tvPrice = null;
    target.tvInfo = null;
    target.imageHead = null;
    target.tvRole = null;
    target.imageRole = null;
    target.tvCount = null;
    target.ratingBar = null;
    target.tvName = null;
    target.tvCancelBook = null;
    target.tvAgreeBook = null;
    target.llInfoM = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that point to the
    // activity.
    viewCancelBook.setOnClickListener(null);
    viewCancelBook = null;
    viewAgreeBook.setOnClickListener(null);
    viewAgreeBook = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
  }
}

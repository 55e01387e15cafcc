/*
 * Connects DriverMyBookDetail to its layout. The constructor finds each view by id under the given
 * root, stores it in the activity's matching field, and attaches click listeners that call the
 * activity's handlers. The six views that get listeners are also kept in view2131… fields so
 * unbind can detach them. tv_delete_book and tv_delete both lead to deleteBook. unbind clears the
 * fields and all the listeners, and may run only once per binding.
 */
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

public class DriverMyBookDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private DriverMyBookDetail target;

  /**
   * Each of these fields holds a view that got a click listener. tv_delete, tv_book, iv_phone and
   * iv_sms have no activity field, so these are the only way to reach those views in unbind.
   */
  private View view2131755389;

  private View view2131755380;

  private View view2131755391;

  private View view2131755392;

  private View view2131755379;

  private View view2131755282;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  @UiThread
  public DriverMyBookDetail_ViewBinding(DriverMyBookDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverMyBookDetail_ViewBinding(final DriverMyBookDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing under source or the view is of another
    // class; the quoted text names the field in that error.
    target.topBarMyBook = Utils.findRequiredViewAsType(source, R.id.topBar_my_book, "field 'topBarMyBook'", TopBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete_book, "field 'tvDeleteBook' and method 'deleteBook'");
    target.tvDeleteBook = Utils.castView(view, R.id.tv_delete_book, "field 'tvDeleteBook'", TextView.class);
    view2131755389 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap opens one confirmation dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_book, "field 'tvCancelBook' and method 'cancelBook'");
    target.tvCancelBook = Utils.castView(view, R.id.tv_cancel_book, "field 'tvCancelBook'", TextView.class);
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBook();
      }
    });
    target.llInfoM = Utils.findRequiredViewAsType(source, R.id.ll_infoM, "field 'llInfoM'", LinearLayout.class);
    // tv_delete has no field on the activity; it is only a second route to deleteBook.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'deleteBook'");
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book, "method 'againBook'");
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'call'");
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sms, "method 'sendMessage'");
    view2131755282 = view;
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
    DriverMyBookDetail target = this.target;
    // target is cleared before anything else, so the null check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the twenty bound fields back to null, the same ones the constructor assigned.
    target.topBarMyBook = null;
    target.tvDate = null;
    target.llGoods = null;
    target.tvStatus = null;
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
    target.llButton = null;
    target.tvDeleteBook = null;
    target.tvCancelBook = null;
    target.llInfoM = null;

    // Removing the listeners stops clicks from reaching the activity after unbind; each view
    // reference is then dropped.
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
  }
}

/*
 * Connects OrderPopWindow's three text views and wires the cancel view's clicks to goCancel,
 * undoing both on unbind.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class OrderPopWindow_ViewBinding implements Unbinder {
  private OrderPopWindow target;

  /**
   * Holds the cancel view so unbind can detach the click listener set on it.
   */
  private View view2131755252;

  @UiThread
  public OrderPopWindow_ViewBinding(final OrderPopWindow target, View source) {
    this.target = target;

    View view;
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    // The cancel view is looked up once and serves both as the field value and as the click target
    // for goCancel.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle' and method 'goCancel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    view2131755252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPopWindow target = this.target;
    // A second unbind throws, as the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReservation = null;
    target.tvOrder = null;
    target.tvCancle = null;

    // Removing the listener drops the link to the popup that the listener holds through the
    // captured target.
    view2131755252.setOnClickListener(null);
    view2131755252 = null;
  }
}

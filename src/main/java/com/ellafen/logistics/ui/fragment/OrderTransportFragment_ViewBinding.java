/*
 * Connects OrderTransportFragment's fields to views of its inflated layout. The whole
 * rl_image_empty container is the tap target that calls updata, so a tap on either the empty text
 * or the empty picture inside it reaches it. Each lookup throws if its id is missing or has the
 * wrong type. unbind clears the fields and the listener, once only.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the list, the empty view and its retry click of OrderTransportFragment.
 */
public class OrderTransportFragment_ViewBinding implements Unbinder {
  private OrderTransportFragment target;

  /**
   * The container's view is kept so unbind can take the click listener off the exact view it was
   * set on.
   */
  private View rlImageEmptyView;

  @UiThread
  public OrderTransportFragment_ViewBinding(final OrderTransportFragment target, View source) {
    this.target = target;

    View view;
    target.rlOrderTotal = Utils.findRequiredViewAsType(source, R.id.rl_order_total, "field 'rlOrderTotal'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
    // The description passed along names both the field and the method, so an error for a missing
    // id mentions both.
    view = Utils.findRequiredView(source, R.id.rl_image_empty, "field 'rlImageEmpty' and method 'updata'");
    target.rlImageEmpty = Utils.castView(view, R.id.rl_image_empty, "field 'rlImageEmpty'", RelativeLayout.class);
    rlImageEmptyView = view;
    // Debouncing ignores taps until its re-enable step posted to the view runs, so one double tap
    // calls updata once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTransportFragment target = this.target;
    // After the first unbind target is null, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOrderTotal = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.imageEmpty = null;
    target.rlImageEmpty = null;

    rlImageEmptyView.setOnClickListener(null);
    rlImageEmptyView = null;
  }
}

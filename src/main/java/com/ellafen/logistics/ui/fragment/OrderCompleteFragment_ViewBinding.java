/*
 * Looks up five views of OrderCompleteFragment in its root view and assigns them to the fragment's
 * fields. It also makes the tv_empty text call updata when tapped. That text view is both a field
 * and a click source, so one lookup serves both and the view is also kept privately. unbind nulls
 * the fields, removes the listener and may run only once.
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
 * Binds the list, the empty view and its retry click of OrderCompleteFragment.
 */
public class OrderCompleteFragment_ViewBinding implements Unbinder {
  private OrderCompleteFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View tvEmptyView;

  @UiThread
  public OrderCompleteFragment_ViewBinding(final OrderCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.rlOrderTotal = Utils.findRequiredViewAsType(source, R.id.rl_order_total, "field 'rlOrderTotal'", RecyclerView.class);
    // Found once for both uses, then cast to TextView. castView throws if the view is of another
    // class.
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'updata'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    // The debouncing listener turns a quick double tap on the empty text into a single updata
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updata();
      }
    });
    target.rlImageEmpty = Utils.findRequiredViewAsType(source, R.id.rl_image_empty, "field 'rlImageEmpty'", RelativeLayout.class);
    target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleteFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the null fields and view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOrderTotal = null;
    target.tvEmpty = null;
    target.rlImageEmpty = null;
    target.imageEmpty = null;
    target.refreshLayout = null;

    // Removed because the anonymous listener holds the fragment, which the view would otherwise
    // keep reachable.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}

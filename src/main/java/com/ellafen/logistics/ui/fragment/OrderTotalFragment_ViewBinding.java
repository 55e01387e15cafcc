/*
 * Connects OrderTotalFragment's fields to views of its inflated layout. Here the empty-state
 * picture, not the text, is the tap target that calls updata. Each lookup throws when its id is
 * missing or the view has another type. unbind clears every field and the one listener, and can
 * run only once.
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
 * Binds the list, the empty view and its retry click of OrderTotalFragment.
 */
public class OrderTotalFragment_ViewBinding implements Unbinder {
  private OrderTotalFragment target;

  /**
   * The picture's view is held here so unbind can remove its click listener independently of the
   * fragment's own field.
   */
  private View imageEmptyView;

  @UiThread
  public OrderTotalFragment_ViewBinding(final OrderTotalFragment target, View source) {
    this.target = target;

    View view;
    target.rlOrderTotal = Utils.findRequiredViewAsType(source, R.id.rl_order_total, "field 'rlOrderTotal'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlImageEmpty = Utils.findRequiredViewAsType(source, R.id.rl_image_empty, "field 'rlImageEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // Only image_empty is looked up with findRequiredView plus a cast, because it needs both the
    // field and the listener; the other four need only the typed lookup.
    view = Utils.findRequiredView(source, R.id.image_empty, "field 'imageEmpty' and method 'updata'");
    target.imageEmpty = Utils.castView(view, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
    imageEmptyView = view;
    // Debouncing drops taps that come in before the re-enable step posted to the view has run, so
    // updata is not started twice by one double tap.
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
    OrderTotalFragment target = this.target;
    // A cleared target means unbind already ran, and this call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOrderTotal = null;
    target.tvEmpty = null;
    target.rlImageEmpty = null;
    target.refreshLayout = null;
    target.imageEmpty = null;

    imageEmptyView.setOnClickListener(null);
    imageEmptyView = null;
  }
}

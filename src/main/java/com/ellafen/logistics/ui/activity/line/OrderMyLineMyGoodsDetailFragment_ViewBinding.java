/*
 * Sets the fragment's refreshLayout and rvList from the root view it hands over, and nulls both in
 * unbind. There is no activity-style constructor, so binding depends on the fragment's inflated
 * layout containing both refreshLayout and rv_list.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the list of bookings made on the line's goods and its refresh layout.
 */
public class OrderMyLineMyGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it becomes null after the first unbind.
   */
  private OrderMyLineMyGoodsDetailFragment target;

  @UiThread
  public OrderMyLineMyGoodsDetailFragment_ViewBinding(OrderMyLineMyGoodsDetailFragment target, View source) {
    this.target = target;

    // If refreshLayout is missing or is not a TwinklingRefreshLayout, this throws and rvList is
    // never assigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMyLineMyGoodsDetailFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}

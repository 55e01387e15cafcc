/*
 * Binds CarSourceListFragment's RecyclerView and TwinklingRefreshLayout fields from the inflated
 * view, and unbind nulls them again. Neither view gets a listener here, so unbind only clears
 * fields.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CarSourceListFragment_ViewBinding implements Unbinder {
  private CarSourceListFragment target;

  @UiThread
  public CarSourceListFragment_ViewBinding(CarSourceListFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from source or the view is of another
    // class.
    target.rlCarSource = Utils.findRequiredViewAsType(source, R.id.rl_car_source, "field 'rlCarSource'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.car_resource_refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceListFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCarSource = null;
    target.refreshLayout = null;
  }
}

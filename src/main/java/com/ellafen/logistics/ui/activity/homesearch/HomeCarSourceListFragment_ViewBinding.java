/*
 * Generated binder that fills HomeCarSourceListFragment's RecyclerView and refresh layout fields
 * from the inflated view by id, and nulls them again on unbind; a missing view or one of another
 * type makes the lookup throw.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeCarSourceListFragment_ViewBinding implements Unbinder {
  private HomeCarSourceListFragment target;

  @UiThread
  public HomeCarSourceListFragment_ViewBinding(HomeCarSourceListFragment target, View source) {
    this.target = target;

    target.rlCarSource = Utils.findRequiredViewAsType(source, R.id.rl_car_source, "field 'rlCarSource'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.car_resource_refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarSourceListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCarSource = null;
    target.refreshLayout = null;
  }
}

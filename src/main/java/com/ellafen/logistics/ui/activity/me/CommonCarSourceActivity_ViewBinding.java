/*
 * Assigns the common car source screen's three views from a root view into the activity's fields
 * and nulls them in unbind. initView relies on all three being set, since it configures the bar,
 * the refresh layout and the list before any data arrives.
 */
package com.ellafen.logistics.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the common car source screen: top bar, refresh layout and list.
 */
public class CommonCarSourceActivity_ViewBinding implements Unbinder {
  private CommonCarSourceActivity target;

  @UiThread
  public CommonCarSourceActivity_ViewBinding(CommonCarSourceActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCarSourceActivity_ViewBinding(CommonCarSourceActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_common_car_source, "field 'topBar'", TopBar.class);
    // A missing or mistyped view throws here with its field name, stopping the bind before
    // rvCommonCarSource is assigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_common_car_source, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvCommonCarSource = Utils.findRequiredViewAsType(source, R.id.rv_common_car_source, "field 'rvCommonCarSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCarSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an exception.
    this.target = null;

    target.topBar = null;
    target.refreshLayout = null;
    target.rvCommonCarSource = null;
  }
}

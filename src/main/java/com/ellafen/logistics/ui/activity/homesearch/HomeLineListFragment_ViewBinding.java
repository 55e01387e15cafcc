/*
 * Generated binder that takes HomeLineListFragment's RecyclerView and refresh layout from the
 * inflated view by id, throwing if either is missing or of another type, and sets both fields back
 * to null on unbind.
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

public class HomeLineListFragment_ViewBinding implements Unbinder {
  private HomeLineListFragment target;

  @UiThread
  public HomeLineListFragment_ViewBinding(HomeLineListFragment target, View source) {
    this.target = target;

    target.lineRy = Utils.findRequiredViewAsType(source, R.id.line_list_ry, "field 'lineRy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.line_list_refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLineListFragment target = this.target;
    // target was cleared by the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineRy = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the fragment's RecyclerView and refresh layout from a given root view into its fields,
 * throwing if either id is missing or of the wrong type; unbind nulls both fields and may run only
 * once.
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

public class LineListFragment_ViewBinding implements Unbinder {
  private LineListFragment target;

  /**
   * Takes the root view from the caller, because a fragment has no window to search from.
   */
  @UiThread
  public LineListFragment_ViewBinding(LineListFragment target, View source) {
    this.target = target;

    target.companyRy = Utils.findRequiredViewAsType(source, R.id.line_list_ry, "field 'companyRy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.line_list_refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyRy = null;
    target.refreshLayout = null;
  }
}

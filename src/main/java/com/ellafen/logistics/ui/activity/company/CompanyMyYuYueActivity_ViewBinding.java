/*
 * Finds the booking list screen's list, top bar and refresh layout, assigns them to the activity,
 * and nulls them again on unbind.
 */
package com.ellafen.logistics.ui.activity.company;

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
 * Binds the booking list screen's top bar, list and refresh layout.
 */
public class CompanyMyYuYueActivity_ViewBinding implements Unbinder {
  private CompanyMyYuYueActivity target;

  @UiThread
  public CompanyMyYuYueActivity_ViewBinding(CompanyMyYuYueActivity target) {
    // Without an explicit root the activity's decor view is searched, so this form only works
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMyYuYueActivity_ViewBinding(CompanyMyYuYueActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.company_yuyue_topbar, "field 'topbar'", TopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMyYuYueActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.topbar = null;
    target.refreshLayout = null;
  }
}

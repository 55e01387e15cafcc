/*
 * Finds the RecyclerView and the refresh layout in the fragment's view and assigns them to its
 * fields. unbind clears both fields and throws if it is called a second time.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  @UiThread
  public CompanyListFragment_ViewBinding(CompanyListFragment target, View source) {
    this.target = target;

    target.companyRy = Utils.findRequiredViewAsType(source, R.id.company_list_ry, "field 'companyRy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.company_list_refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyRy = null;
    target.refreshLayout = null;
  }
}

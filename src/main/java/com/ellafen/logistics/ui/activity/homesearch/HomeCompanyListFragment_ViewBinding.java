/*
 * Generated binder that looks up the company list's RecyclerView and refresh layout by id in the
 * inflated view and assigns them to the fragment's fields; unbind clears both, and a lookup throws
 * when the view is absent or of the wrong type.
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

public class HomeCompanyListFragment_ViewBinding implements Unbinder {
  private HomeCompanyListFragment target;

  @UiThread
  public HomeCompanyListFragment_ViewBinding(HomeCompanyListFragment target, View source) {
    this.target = target;

    target.companyRy = Utils.findRequiredViewAsType(source, R.id.company_list_ry, "field 'companyRy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.company_list_refreshlayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompanyListFragment target = this.target;
    // Clearing target on the first unbind makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyRy = null;
    target.refreshLayout = null;
  }
}

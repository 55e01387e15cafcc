/*
 * Fills CompanyGoodListActivity's top bar, list and refresh layout fields from views found by id,
 * and clears the same three fields in unbind. Each lookup throws if its view is missing or has the
 * wrong type.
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

public class CompanyGoodListActivity_ViewBinding implements Unbinder {
  private CompanyGoodListActivity target;

  @UiThread
  public CompanyGoodListActivity_ViewBinding(CompanyGoodListActivity target) {
    // Searches the whole window through its decor view. The activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyGoodListActivity_ViewBinding(CompanyGoodListActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.company_goodlist_topbar, "field 'topbar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.company_goodlist_rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.company_goodlist_refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.topbar = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}

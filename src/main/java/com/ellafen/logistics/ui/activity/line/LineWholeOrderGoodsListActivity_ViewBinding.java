/*
 * Finds the whole order goods list's top bar, list and refresh layout and stores them in the
 * activity's fields; each lookup throws if its view is missing or has another type. unbind clears
 * the three fields and the stored activity, and calling it a second time throws.
 */
package com.ellafen.logistics.ui.activity.line;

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
 * Binds the goods list of a whole order: top bar, list and refresh layout.
 */
public class LineWholeOrderGoodsListActivity_ViewBinding implements Unbinder {
  private LineWholeOrderGoodsListActivity target;

  @UiThread
  public LineWholeOrderGoodsListActivity_ViewBinding(LineWholeOrderGoodsListActivity target) {
    // Without a root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineWholeOrderGoodsListActivity_ViewBinding(LineWholeOrderGoodsListActivity target, View source) {
    this.target = target;

    // The top bar lives under whole_order_goods_list_topbar, while the list and refresh layout use
    // the shared rv_list and refreshLayout ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.whole_order_goods_list_topbar, "field 'topbar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineWholeOrderGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}

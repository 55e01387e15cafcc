/*
 * Fills MsgGoodsListFragment's list and refresh-layout fields from the given root view, and unbind
 * sets both fields back to null. No click listeners are attached here.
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

/**
 * Binds the list and the refresh layout of MsgGoodsListFragment.
 */
public class MsgGoodsListFragment_ViewBinding implements Unbinder {
  private MsgGoodsListFragment target;

  @UiThread
  public MsgGoodsListFragment_ViewBinding(MsgGoodsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgGoodsListFragment target = this.target;
    // A repeated unbind fails here instead of silently reassigning null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}

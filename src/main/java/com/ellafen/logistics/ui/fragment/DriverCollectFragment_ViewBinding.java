/*
 * Looks up five views of DriverCollectFragment in the given root view and stores them in the
 * fragment's fields. It also makes btn_whole call cancelCollect when tapped. That button is both a
 * field and a click source, so it is found once, cast for the field, and kept privately so unbind
 * can detach its listener. unbind clears the fields and the listener and may run only once; a
 * second call throws.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the list, the edit bar and the cancel-collect button of DriverCollectFragment.
 */
public class DriverCollectFragment_ViewBinding implements Unbinder {
  private DriverCollectFragment target;

  /**
   * Held only so unbind can remove the listener set below.
   */
  private View btnWholeView;

  @UiThread
  public DriverCollectFragment_ViewBinding(final DriverCollectFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports both uses in the
    // exception.
    view = Utils.findRequiredView(source, R.id.btn_whole, "field 'btnWhole' and method 'cancelCollect'");
    // castView throws if the view found is not a Button.
    target.btnWhole = Utils.castView(view, R.id.btn_whole, "field 'btnWhole'", Button.class);
    btnWholeView = view;
    // Debounced, so a quick double tap calls cancelCollect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCollect();
      }
    });
    target.myGoodsEditCheckAllCb = Utils.findRequiredViewAsType(source, R.id.my_goods_edit_check_all_cb, "field 'myGoodsEditCheckAllCb'", CheckBox.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCollectFragment target = this.target;
    // Without this guard, a second call would throw a NullPointerException on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWhole = null;
    target.myGoodsEditCheckAllCb = null;
    target.llBottom = null;
    target.refreshLayout = null;
    target.rvList = null;

    // The anonymous listener captures the fragment, so removing it drops that reference from the
    // view.
    btnWholeView.setOnClickListener(null);
    btnWholeView = null;
  }
}

/*
 * Finds a collection list page's select-all check box, list, refresh layout, bottom bar and action
 * button, stores them in the fragment's fields and sends button clicks to clickCollect. The button
 * is looked up once as a plain view, kept so unbind can detach its listener, and cast to Button
 * for the field. unbind clears the five fields, removes that listener and drops the fragment; a
 * second call throws.
 */
package com.ellafen.logistics.ui.activity.line;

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
 * Binds a collection list page: the list, its refresh layout and the bottom bar for cancelling collections.
 */
public class LineMyCollectFragment_ViewBinding implements Unbinder {
  private LineMyCollectFragment target;

  private View viewBtnWhole;

  @UiThread
  public LineMyCollectFragment_ViewBinding(final LineMyCollectFragment target, View source) {
    this.target = target;

    View view;
    target.myGoodsEditCheckAllCb = Utils.findRequiredViewAsType(source, R.id.my_goods_edit_check_all_cb, "field 'myGoodsEditCheckAllCb'", CheckBox.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_whole, "field 'btnWhole' and method 'clickCollect'");
    // Throws if the view under btn_whole is not a Button.
    target.btnWhole = Utils.castView(view, R.id.btn_whole, "field 'btnWhole'", Button.class);
    viewBtnWhole = view;
    // A second tap before the posted re-enable runs does not call clickCollect again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollect();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineMyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGoodsEditCheckAllCb = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.btnWhole = null;
    target.llBottom = null;

    // Removing the listener keeps the button from pointing back at the fragment after unbind.
    viewBtnWhole.setOnClickListener(null);
    viewBtnWhole = null;
  }
}

/*
 * Binds PersonalMyCollectFragment's views under the fragment's root view and sends clicks on the
 * whole-action button to clickCollect(). In unbind() it clears the fields and detaches that click
 * listener, using btnWholeView for the last step.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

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
 * Binds the list, the edit bar and the cancel-collect button of PersonalMyCollectFragment.
 */
public class PersonalMyCollectFragment_ViewBinding implements Unbinder {
  private PersonalMyCollectFragment target;

  private View btnWholeView;

  /**
   * The only constructor takes an explicit root, because a fragment has no window of its own to
   * search.
   */
  @UiThread
  public PersonalMyCollectFragment_ViewBinding(final PersonalMyCollectFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.myGoodsEditCheckAllCb = Utils.findRequiredViewAsType(source, R.id.my_goods_edit_check_all_cb, "field 'myGoodsEditCheckAllCb'", CheckBox.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.btn_whole, "field 'btnWhole' and method 'clickCollect'");
    target.btnWhole = Utils.castView(view, R.id.btn_whole, "field 'btnWhole'", Button.class);
    btnWholeView = view;
    // Debounced: a second click that arrives before the first is handled is dropped, so
    // clickCollect runs once per quick double tap.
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
    PersonalMyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.myGoodsEditCheckAllCb = null;
    target.btnWhole = null;
    target.llBottom = null;

    // Removing the listener ends the button's reference to the fragment, which the anonymous
    // listener class holds.
    btnWholeView.setOnClickListener(null);
    btnWholeView = null;
  }
}

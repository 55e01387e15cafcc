/*
 * Connects SelectCityGoodsPopWindow's annotated fields to the views found in the layout passed in,
 * and routes taps on the go-back view to clickGoBack. unbind reverses this: it clears the fields
 * and the listener, and it can run only once.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class SelectCityGoodsPopWindow_ViewBinding implements Unbinder {
  private SelectCityGoodsPopWindow target;

  /**
   * Keeps the go-back view so unbind can remove the click listener attached here.
   */
  private View view2131756193;

  @UiThread
  public SelectCityGoodsPopWindow_ViewBinding(SelectCityGoodsPopWindow target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks the view or it has the wrong type, so a layout
    // mismatch shows up at bind time.
    target.tvCurrcity = Utils.findRequiredViewAsType(source, R.id.tv_currcity, "field 'tvCurrcity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goback, "field 'tvGoback' and method 'clickGoBack'");
    target.tvGoback = Utils.castView(view, R.id.tv_goback, "field 'tvGoback'", TextView.class);
    view2131756193 = view;
    // The debouncing listener drops repeat taps in quick succession, so one burst of taps moves
    // back at most one level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoBack();
      }
    });
    target.personDetailCancel = Utils.findRequiredViewAsType(source, R.id.person_detail_cancel, "field 'personDetailCancel'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityGoodsPopWindow target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrcity = null;
    target.tvGoback = null;
    target.personDetailCancel = null;
    target.rvList = null;

    // Removes the listener so the view no longer keeps the popup reachable through it.
    view2131756193.setOnClickListener(null);
    view2131756193 = null;
  }
}

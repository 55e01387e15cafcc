/*
 * Fills SelectGoodsAddressPopWindow's annotated fields from views in the inflated popup layout and
 * routes taps on tv_goback to clickGoBack. ButterKnife.bind creates it for the popup, and unbind
 * clears the fields and the listener; unbind may run only once.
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

public class SelectGoodsAddressPopWindow_ViewBinding implements Unbinder {
  private SelectGoodsAddressPopWindow target;

  private View tvGobackView;

  @UiThread
  public SelectGoodsAddressPopWindow_ViewBinding(SelectGoodsAddressPopWindow target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the layout lacks that id.
    target.tvCurrcity = Utils.findRequiredViewAsType(source, R.id.tv_currcity, "field 'tvCurrcity'", TextView.class);
    // The same view fills tvGoback and carries the click listener, so it is kept in tvGobackView
    // for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.tv_goback, "field 'tvGoback' and method 'clickGoBack'");
    target.tvGoback = Utils.castView(view, R.id.tv_goback, "field 'tvGoback'", TextView.class);
    tvGobackView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a burst runs
    // clickGoBack once.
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
    SelectGoodsAddressPopWindow target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrcity = null;
    target.tvGoback = null;
    target.personDetailCancel = null;
    target.rvList = null;

    tvGobackView.setOnClickListener(null);
    tvGobackView = null;
  }
}

/*
 * Connects SelectCityPopWindowNew's annotated fields to the views in its inflated layout and
 * routes taps on the go-back and confirm views to clickGoBack and clickComfirm. The constructor
 * does all the wiring, and the two clickable views are kept in fields so that unbind can detach
 * their listeners and clear every bound field on the target.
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

public class SelectCityPopWindowNew_ViewBinding implements Unbinder {
  private SelectCityPopWindowNew target;

  private View view2131756193;

  private View view2131755253;

  @UiThread
  public SelectCityPopWindowNew_ViewBinding(SelectCityPopWindowNew target, View source) {
    this.target = target;

    View view;
    target.tvCurrcity = Utils.findRequiredViewAsType(source, R.id.tv_currcity, "field 'tvCurrcity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goback, "field 'tvGoback' and method 'clickGoBack'");
    target.tvGoback = Utils.castView(view, R.id.tv_goback, "field 'tvGoback'", TextView.class);
    view2131756193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm' and method 'clickComfirm'");
    target.tvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
    view2131755253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComfirm();
      }
    });
    target.personDetailCancel = Utils.findRequiredViewAsType(source, R.id.person_detail_cancel, "field 'personDetailCancel'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityPopWindowNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrcity = null;
    target.tvGoback = null;
    target.tvComfirm = null;
    target.personDetailCancel = null;
    target.rvList = null;

    view2131756193.setOnClickListener(null);
    view2131756193 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;
  }
}

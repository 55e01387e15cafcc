/*
 * Connects CompanyOrderMyFragment.rvList to its view for ButterKnife. The constructor finds the
 * view by id in source and casts it to RecyclerView, and unbind clears the field again.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class CompanyOrderMyFragment_ViewBinding implements Unbinder {
  private CompanyOrderMyFragment target;

  @UiThread
  public CompanyOrderMyFragment_ViewBinding(CompanyOrderMyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.fragmrnt_company_myorder_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOrderMyFragment target = this.target;
    // target is set to null on the first unbind, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}

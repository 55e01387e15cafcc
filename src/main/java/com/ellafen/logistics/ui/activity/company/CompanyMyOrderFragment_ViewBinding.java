/*
 * Connects CompanyMyOrderFragment's rvList field to the RecyclerView found in a source view, and
 * clears that field again on unbind. The constructor fails if the id is missing or is not a
 * RecyclerView.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class CompanyMyOrderFragment_ViewBinding implements Unbinder {
  private CompanyMyOrderFragment target;

  @UiThread
  public CompanyMyOrderFragment_ViewBinding(CompanyMyOrderFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.fragmrnt_company_myorder_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMyOrderFragment target = this.target;
    // target is cleared before the field is, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}

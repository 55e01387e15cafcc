package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

/**
 * Binds the FilterPopWindow list to the RecyclerView of the inflated layout; the lookup throws if
 * the id is missing or has the wrong type.
 */
public class FilterPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private FilterPopWindow target;

  @UiThread
  public FilterPopWindow_ViewBinding(FilterPopWindow target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPopWindow target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the pop window drop its list after it is dismissed.
    target.rvList = null;
  }
}

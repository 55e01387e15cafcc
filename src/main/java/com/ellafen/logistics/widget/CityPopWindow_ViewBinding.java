/*
 * Connects a CityPopWindow to its inflated layout by finding each bound view by id in the source
 * view and writing it into the popup's package-visible fields. unbind clears those fields and
 * drops the target, so each binding can be released only once.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class CityPopWindow_ViewBinding implements Unbinder {
  private CityPopWindow target;

  @UiThread
  public CityPopWindow_ViewBinding(CityPopWindow target, View source) {
    this.target = target;

    // Each lookup fails at construction when the id is absent from the layout or the view has
    // another type, so the layout must contain all five views.
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCity'", TextView.class);
    target.rlCityList = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'rlCityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPopWindow target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlank = null;
    target.tvCancel = null;
    target.tvReturn = null;
    target.tvCity = null;
    target.rlCityList = null;
  }
}

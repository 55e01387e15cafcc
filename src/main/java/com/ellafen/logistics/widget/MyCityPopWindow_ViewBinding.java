/*
 * Connects MyCityPopWindow's annotated fields to views inside an inflated layout and clears them
 * again on unbind.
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

public class MyCityPopWindow_ViewBinding implements Unbinder {
  private MyCityPopWindow target;

  @UiThread
  public MyCityPopWindow_ViewBinding(MyCityPopWindow target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field type, failing with an exception
    // that names the field if the layout lacks it.
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCity'", TextView.class);
    target.rlCityList = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'rlCityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCityPopWindow target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlank = null;
    target.tvCancel = null;
    target.tvReturn = null;
    target.tvCity = null;
    target.rlCityList = null;
  }
}

/*
 * Links the fragment's fields to views found by id inside a source view, and routes clicks on
 * three of them to the fragment's filter methods; unbind() undoes both. Each required lookup
 * throws if the id is missing or the view has the wrong type. Click handlers are
 * DebouncingOnClickListener, which ignores a click arriving too soon after the previous one.
 * unbind() may run only once per binding.
 */
package com.ellafen.logistics.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.amap.api.maps2d.MapView;

public class HomeCarSourceMapFragment_ViewBinding implements Unbinder {
  /**
   * This reference is cleared in unbind and marks the binding as released.
   */
  private HomeCarSourceMapFragment target;

  /**
   * These views keep their click listeners. They are stored so unbind can remove the listeners
   * after the target's fields are nulled.
   */
  private View llCityView;
  private View llModelsView;
  private View tvCommanderView;

  @UiThread
  public HomeCarSourceMapFragment_ViewBinding(final HomeCarSourceMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_car_resource, "field 'mapView'", MapView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // ll_city is looked up once and used for both the field and the click handler. The description
    // string names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'goCityList'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCityList();
      }
    });
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tvModels'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_models, "field 'llModels' and method 'goModelsPopWindow'");
    target.llModels = Utils.castView(view, R.id.ll_models, "field 'llModels'", LinearLayout.class);
    llModelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModelsPopWindow();
      }
    });
    // Clicks are wired on tv_commander, while ll_commander is only bound as a field further down.
    view = Utils.findRequiredView(source, R.id.tv_commander, "field 'tvCommander' and method 'goCommanderPopWindow'");
    target.tvCommander = Utils.castView(view, R.id.tv_commander, "field 'tvCommander'", TextView.class);
    tvCommanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommanderPopWindow();
      }
    });
    target.llCommander = Utils.findRequiredViewAsType(source, R.id.ll_commander, "field 'llCommander'", LinearLayout.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageRenzhen = Utils.findRequiredViewAsType(source, R.id.image_renzhen, "field 'imageRenzhen'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.rlBottomInfo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_info, "field 'rlBottomInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarSourceMapFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvModels = null;
    target.llModels = null;
    target.tvCommander = null;
    target.llCommander = null;
    target.tvDestination = null;
    target.tvLicence = null;
    target.tvSpec = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRenzhen = null;
    target.llName = null;
    target.rlBottomInfo = null;

    // Removing the listeners stops these views from holding callbacks that reach the released
    // fragment.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llModelsView.setOnClickListener(null);
    llModelsView = null;
    tvCommanderView.setOnClickListener(null);
    tvCommanderView = null;
  }
}

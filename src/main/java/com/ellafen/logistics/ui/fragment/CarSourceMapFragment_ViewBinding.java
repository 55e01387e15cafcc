/*
 * Binds and clears the view fields of CarSourceMapFragment. The constructor looks up each id in
 * the given root view and assigns it, cast to the field's type, to the matching field. unbind
 * nulls those same fields and may be called only once.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.amap.api.maps2d.MapView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class CarSourceMapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private CarSourceMapFragment target;

  @UiThread
  public CarSourceMapFragment_ViewBinding(CarSourceMapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted field name is used in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_car_resource, "field 'mapView'", MapView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageRenzhen = Utils.findRequiredViewAsType(source, R.id.image_renzhen, "field 'imageRenzhen'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.imageCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'imageCar'", ImageView.class);
    target.tvNameSiji = Utils.findRequiredViewAsType(source, R.id.tv_name_siji, "field 'tvNameSiji'", TextView.class);
    target.carItemRating = Utils.findRequiredViewAsType(source, R.id.car_item_rating, "field 'carItemRating'", SimpleRatingBar.class);
    target.llSiji = Utils.findRequiredViewAsType(source, R.id.ll_siji, "field 'llSiji'", LinearLayout.class);
    target.ll_map_info = Utils.findRequiredViewAsType(source, R.id.ll_map_info, "field 'll_map_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceMapFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; any use of them
    // after this fails with a null reference.
    target.mapView = null;
    target.tvDestination = null;
    target.tvDate = null;
    target.tvLicence = null;
    target.tvSpec = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRenzhen = null;
    target.llName = null;
    target.imageCar = null;
    target.tvNameSiji = null;
    target.carItemRating = null;
    target.llSiji = null;
    target.ll_map_info = null;
  }
}

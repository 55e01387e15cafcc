/*
 * Finds the line map fragment's map view and the info panel's image, name and address views in the
 * given root, and stores them in the fragment's fields; each lookup throws if its view is missing
 * or has another type. unbind clears all five fields and the stored fragment, and a second call
 * throws.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.amap.api.maps2d.MapView;

/**
 * Binds the line map and the info panel shown for a tapped marker.
 */
public class LineMapFragment_ViewBinding implements Unbinder {
  private LineMapFragment target;

  @UiThread
  public LineMapFragment_ViewBinding(LineMapFragment target, View source) {
    this.target = target;

    // The map view is found under company_map_mapview, an id that differs from the field name.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.company_map_mapview, "field 'mapView'", MapView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ll_map_info = Utils.findRequiredViewAsType(source, R.id.ll_map_info, "field 'll_map_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ll_map_info = null;
  }
}

/*
 * Finds the goods map fragment's map view, its bottom panel and the six views that setGoods fills,
 * and stores each in the fragment's fields. Every lookup throws if its view is missing or has
 * another type, so the layout must contain all eight ids. unbind nulls the same eight fields and
 * the stored fragment, and calling it a second time throws. Afterwards mapView is null, a case the
 * fragment's onDestroy guards against.
 */
package com.ellafen.logistics.ui.activity.goods;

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
 * Binds the goods map, its bottom panel and the panel's fields.
 */
public class GoodsMapFragment_ViewBinding implements Unbinder {
  private GoodsMapFragment target;

  @UiThread
  public GoodsMapFragment_ViewBinding(GoodsMapFragment target, View source) {
    this.target = target;

    // This id must hold a maps2d MapView, because the fragment obtains its AMap from it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_goods, "field 'mapView'", MapView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.tvCarlength = Utils.findRequiredViewAsType(source, R.id.tv_carlength, "field 'tvCarlength'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.llBottom = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvCarnum = null;
    target.tvCarlength = null;
    target.ivHead = null;
    target.tvName = null;
  }
}

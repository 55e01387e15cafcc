/*
 * Connects HomeCompanyMapFragment's annotated fields to the views in its inflated layout, looking
 * each one up by id. The address, area and star selector layouts also get click listeners that
 * call the fragment's clickAddress, clickRound and clickstar_ll handlers. Those three views are
 * kept in fields so that unbind can detach their listeners later. unbind nulls every bound field
 * and can run only once per binding.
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

public class HomeCompanyMapFragment_ViewBinding implements Unbinder {
  private HomeCompanyMapFragment target;

  /**
   * Keeps the address selector view so unbind can remove its listener. The two fields below do the
   * same for the area and star selectors.
   */
  private View view2131755491;

  private View view2131756072;

  private View view2131756074;

  @UiThread
  public HomeCompanyMapFragment_ViewBinding(final HomeCompanyMapFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this lookup throw, and the quoted description names
    // the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.company_map_mapview, "field 'mapView'", MapView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageRenzhen = Utils.findRequiredViewAsType(source, R.id.image_renzhen, "field 'imageRenzhen'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.lineSelectAdressTv = Utils.findRequiredViewAsType(source, R.id.line_select_adress_tv, "field 'lineSelectAdressTv'", TextView.class);
    // One lookup serves both the field assignment and the click wiring, and the description names
    // both.
    view = Utils.findRequiredView(source, R.id.line_select_adress_ll, "field 'lineSelectAdressLl' and method 'clickAddress'");
    target.lineSelectAdressLl = Utils.castView(view, R.id.line_select_adress_ll, "field 'lineSelectAdressLl'", LinearLayout.class);
    view2131755491 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    target.lineSelectTvcarstyeTv = Utils.findRequiredViewAsType(source, R.id.line_select_tvcarstye_tv, "field 'lineSelectTvcarstyeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_select_carstye_ll, "field 'lineSelectCarstyeLl' and method 'clickRound'");
    target.lineSelectCarstyeLl = Utils.castView(view, R.id.line_select_carstye_ll, "field 'lineSelectCarstyeLl'", LinearLayout.class);
    view2131756072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRound();
      }
    });
    target.lineSelectTvcarlongTv = Utils.findRequiredViewAsType(source, R.id.line_select_tvcarlong_tv, "field 'lineSelectTvcarlongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_select_carlong_ll, "field 'lineSelectCarlongLl' and method 'clickstar_ll'");
    target.lineSelectCarlongLl = Utils.castView(view, R.id.line_select_carlong_ll, "field 'lineSelectCarlongLl'", LinearLayout.class);
    view2131756074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickstar_ll();
      }
    });
    target.rl_bottom_info = Utils.findRequiredViewAsType(source, R.id.rl_bottom_info, "field 'rl_bottom_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompanyMapFragment target = this.target;
    // A second call fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to views from a layout that may be
    // discarded.
    target.mapView = null;
    target.tvDestination = null;
    target.tvLicence = null;
    target.tvSpec = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRenzhen = null;
    target.llName = null;
    target.lineSelectAdressTv = null;
    target.lineSelectAdressLl = null;
    target.lineSelectTvcarstyeTv = null;
    target.lineSelectCarstyeLl = null;
    target.lineSelectTvcarlongTv = null;
    target.lineSelectCarlongLl = null;
    target.rl_bottom_info = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from these views.
    view2131755491.setOnClickListener(null);
    view2131755491 = null;
    view2131756072.setOnClickListener(null);
    view2131756072 = null;
    view2131756074.setOnClickListener(null);
    view2131756074 = null;
  }
}

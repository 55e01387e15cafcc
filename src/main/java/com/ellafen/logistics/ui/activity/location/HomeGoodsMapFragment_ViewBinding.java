/*
 * Fills HomeGoodsMapFragment's view fields from a layout and routes taps on four of them to the
 * fragment's click methods. The constructor looks up each required view by id and casts it to the
 * declared type. The city, type, car model and car length views get a DebouncingOnClickListener
 * and are also kept in fields. unbind nulls every fragment field and removes those listeners, and
 * it can only run once per binding.
 */
package com.ellafen.logistics.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.amap.api.maps2d.MapView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class HomeGoodsMapFragment_ViewBinding implements Unbinder {
  private HomeGoodsMapFragment target;

  /**
   * The clickable views are kept here so unbind can remove the listener from the exact view it was
   * set on.
   */
  private View view2131755242;

  private View view2131755411;

  private View view2131755412;

  private View view2131755413;

  @UiThread
  public HomeGoodsMapFragment_ViewBinding(HomeGoodsMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_goods, "field 'mapView'", MapView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    // The lookup and the cast are split because the untyped view also receives the click listener,
    // and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_carlength, "field 'tvCarlength' and method 'clickCarLength'");
    target.tvCarlength = Utils.castView(view, R.id.tv_carlength, "field 'tvCarlength'", TextView.class);
    view2131755413 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // double tap opens the length popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarLength();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.roleRating = Utils.findRequiredViewAsType(source, R.id.role_rating, "field 'roleRating'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'clickCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'clickType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cartype, "field 'tvCartype' and method 'clickCarType'");
    target.tvCartype = Utils.castView(view, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarType();
      }
    });
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsMapFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure below still leaves this binding marked as
    // unbound.
    this.target = null;

    target.mapView = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvCarnum = null;
    target.tvCarlength = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivRole = null;
    target.tvRoleName = null;
    target.roleRating = null;
    target.tvCity = null;
    target.tvType = null;
    target.tvCartype = null;
    target.llGoodsList = null;
    target.ll_bottom = null;

    // Removing the listeners means these views no longer reach the fragment through their click
    // handlers.
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}

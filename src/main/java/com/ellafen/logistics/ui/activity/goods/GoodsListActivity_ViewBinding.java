/*
 * Connects GoodsListActivity's @BindView fields to their views by resource ID and wires the four
 * filter labels (city, type, car type, car length) to the activity's click methods through
 * debounced listeners. The constructor needs every listed view to exist in the source hierarchy.
 * unbind reverses the binding once: it nulls the activity's fields and detaches the listeners.
 */
package com.ellafen.logistics.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.ListTopBar;
import com.ellafen.logistics.widget.NoScrollViewPager;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * These four fields keep the clickable labels so unbind can remove their listeners later.
   */
  private View view2131755242;

  private View view2131755411;

  private View view2131755412;

  private View view2131755413;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // When only the activity is given, its window decor view is used as the root for all ID
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails straight away with the field name in its message if the ID is
    // missing or the view has another type.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'clickCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131755242 = view;
    // A debounced listener, so a fast double tap calls clickCity only once. The listener holds the
    // activity until unbind removes it.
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
    view = Utils.findRequiredView(source, R.id.tv_carlength, "field 'tvCarlength' and method 'clickCarLength'");
    target.tvCarlength = Utils.castView(view, R.id.tv_carlength, "field 'tvCarlength'", TextView.class);
    view2131755413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCarLength();
      }
    });
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    target.tvMapCity = Utils.findRequiredViewAsType(source, R.id.tv_map_city, "field 'tvMapCity'", TextView.class);
    target.tvMapLocation = Utils.findRequiredViewAsType(source, R.id.tv_map_location, "field 'tvMapLocation'", TextView.class);
    target.tvMapStar = Utils.findRequiredViewAsType(source, R.id.tv_map_star, "field 'tvMapStar'", TextView.class);
    target.llGoodsMap = Utils.findRequiredViewAsType(source, R.id.ll_goods_map, "field 'llGoodsMap'", LinearLayout.class);
    // The top bar is bound last, but GoodsListActivity.initView can only use it after this
    // constructor returns.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.company_list_topbar, "field 'topBar'", ListTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from keeping the old view tree alive after
    // unbinding.
    target.vpContent = null;
    target.tvCity = null;
    target.tvType = null;
    target.tvCartype = null;
    target.tvCarlength = null;
    target.llGoodsList = null;
    target.tvMapCity = null;
    target.tvMapLocation = null;
    target.tvMapStar = null;
    target.llGoodsMap = null;
    target.topBar = null;

    // The listeners refer to the activity, so they are detached before the stored views are
    // dropped.
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
  }
}

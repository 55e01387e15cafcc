/*
 * Finds the whole goods detail screen's top bar, app bar, tab layout and eight text views, and
 * stores each in the activity's fields. Each lookup throws if its id is missing from the layout or
 * its view has another type, so the layout must provide all eleven ids. unbind nulls the same
 * eleven fields and then the stored activity, so a second call throws.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the line's whole goods detail: the goods fields, the app bar and the booking tabs.
 */
public class MyGoodsDetailWholeByLineActivity_ViewBinding implements Unbinder {
  private MyGoodsDetailWholeByLineActivity target;

  @UiThread
  public MyGoodsDetailWholeByLineActivity_ViewBinding(MyGoodsDetailWholeByLineActivity target) {
    // The one-argument form takes the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsDetailWholeByLineActivity_ViewBinding(MyGoodsDetailWholeByLineActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // Field and id names differ here: appBarLayout comes from myappbar, and start_station and
    // end_station come from tv_start_station and tv_end_station.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.myappbar, "field 'appBarLayout'", AppBarLayout.class);
    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.stl_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.start_station = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'start_station'", TextView.class);
    target.end_station = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'end_station'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the null check and the clearing use one value,
    // even though the field is reset just below.
    MyGoodsDetailWholeByLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.appBarLayout = null;
    target.stlTitleTab = null;
    target.tvLine = null;
    target.tvReleaseTime = null;
    target.tvCarType = null;
    target.tvYunfei = null;
    target.tvCankao = null;
    target.tvInfo = null;
    target.start_station = null;
    target.end_station = null;
  }
}

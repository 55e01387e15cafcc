/*
 * Butter Knife view binding for MyGoodsDetailActivity. The constructor looks up each required view
 * under a root view and stores it in the activity's field, and unbind() releases those fields
 * again. The constructor must run first, and unbind() may run only once.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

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
 * Binds the goods fields, the app bar and the tab layout of MyGoodsDetailActivity.
 */
public class MyGoodsDetailActivity_ViewBinding implements Unbinder {
  private MyGoodsDetailActivity target;

  @UiThread
  public MyGoodsDetailActivity_ViewBinding(MyGoodsDetailActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsDetailActivity_ViewBinding(MyGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.myappbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_category_type = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'tv_category_type'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvChanping = Utils.findRequiredViewAsType(source, R.id.tv_chanping, "field 'tvChanping'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tvCankao'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.stl_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes that second call fail.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not held after
    // unbinding.
    target.topbar = null;
    target.appBarLayout = null;
    target.tv_category_type = null;
    target.tvLine = null;
    target.tvChanping = null;
    target.tvCarType = null;
    target.tvYunfei = null;
    target.tvInfo = null;
    target.tvCankao = null;
    target.tvLocation = null;
    target.tvReleaseTime = null;
    target.stlTitleTab = null;
  }
}

/*
 * Binds the car source list screen's top bar and its city, models and commander tabs, storing each
 * tab on the activity and routing its tap to goCityList, goModelsPopWindow or
 * goCommanderPopWindow. Each tab is also held privately, so unbind can detach its listener after
 * the activity's fields are nulled.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.ListTopBar;

/**
 * Binds the car source list screen's top bar and its three filter tabs.
 */
public class CarSourceListActivity_ViewBinding implements Unbinder {
  private CarSourceListActivity target;

  /**
   * The three private view references mirror the tab fields and exist only so unbind can remove
   * the listeners.
   */
  private View viewTvCity;

  private View viewTvModels;

  private View viewTvCommander;

  @UiThread
  public CarSourceListActivity_ViewBinding(CarSourceListActivity target) {
    // Uses the decor view, so this must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSourceListActivity_ViewBinding(final CarSourceListActivity target, View source) {
    this.target = target;

    View view;
    target.topBarCarSource = Utils.findRequiredViewAsType(source, R.id.topbar_CarSource, "field 'topBarCarSource'", ListTopBar.class);
    // Fetched untyped and then checked by castView, so one lookup serves the field, the saved
    // reference and the listener; a missing id or a view that is not a TextView throws, naming
    // tvCity.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'goCityList'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // Debouncing keeps a quick double tap from opening the city list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCityList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_models, "field 'tvModels' and method 'goModelsPopWindow'");
    target.tvModels = Utils.castView(view, R.id.tv_models, "field 'tvModels'", TextView.class);
    viewTvModels = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModelsPopWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commander, "field 'tvCommander' and method 'goCommanderPopWindow'");
    target.tvCommander = Utils.castView(view, R.id.tv_commander, "field 'tvCommander'", TextView.class);
    viewTvCommander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommanderPopWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.topBarCarSource = null;
    target.tvCity = null;
    target.tvModels = null;
    target.tvCommander = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvModels.setOnClickListener(null);
    viewTvModels = null;
    viewTvCommander.setOnClickListener(null);
    viewTvCommander = null;
  }
}

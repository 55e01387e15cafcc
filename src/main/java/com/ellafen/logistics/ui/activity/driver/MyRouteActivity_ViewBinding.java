/*
 * Finds the route screen's top bar and recycler view by id and assigns them to the activity's
 * fields, then nulls them on unbind. A missing view or one of the wrong type throws during
 * construction.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the route list screen's top bar and list.
 */
public class MyRouteActivity_ViewBinding implements Unbinder {
  private MyRouteActivity target;

  @UiThread
  public MyRouteActivity_ViewBinding(MyRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRouteActivity_ViewBinding(MyRouteActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_my_route, "field 'topBar'", TopBar.class);
    target.rvMyRoute = Utils.findRequiredViewAsType(source, R.id.rv_my_route, "field 'rvMyRoute'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRouteActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws, so the fields are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvMyRoute = null;
  }
}

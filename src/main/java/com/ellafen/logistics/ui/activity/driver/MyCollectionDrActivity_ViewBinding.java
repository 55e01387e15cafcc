/*
 * Looks up the collections activity's top bar and tab layout in its view tree, stores them in the
 * activity's fields, and clears them again on unbind. Each lookup is required, so a layout that
 * lacks either id, or holds a view of the wrong type there, fails while binding instead of leaving
 * a null field.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the driver's collections screen: top bar and tabs.
 */
public class MyCollectionDrActivity_ViewBinding implements Unbinder {
  private MyCollectionDrActivity target;

  @UiThread
  public MyCollectionDrActivity_ViewBinding(MyCollectionDrActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionDrActivity_ViewBinding(MyCollectionDrActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.stl_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionDrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.stlTitleTab = null;
  }
}

/*
 * Fills three activity fields with views found under a root view and nulls them in unbind. The
 * one-argument form uses the window's decor view as that root.
 */
package com.ellafen.logistics.ui.activity.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.NoScrollViewPager;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the home map screen's title bar, tab row and pager.
 */
public class HomeLocationActivity_ViewBinding implements Unbinder {
  private HomeLocationActivity target;

  @UiThread
  public HomeLocationActivity_ViewBinding(HomeLocationActivity target) {
    // The activity's layout must already be set; otherwise the required lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLocationActivity_ViewBinding(HomeLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type. Fields assigned before the failing lookup stay set.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.home_location_topbar, "field 'topBar'", TopBar.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLocationActivity target = this.target;
    // Makes unbind single-use: a repeat call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.stlLayout = null;
    target.vpContent = null;
  }
}

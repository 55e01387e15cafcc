/*
 * Fills MyLineOrderActivity's top bar, tab strip and pager fields from the layout by id. When only
 * the activity is given, it searches under the window's decor view. unbind nulls those three
 * fields and throws IllegalStateException if it is called again after clearing.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.NoScrollViewPager;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

public class MyLineOrderActivity_ViewBinding implements Unbinder {
  private MyLineOrderActivity target;

  @UiThread
  public MyLineOrderActivity_ViewBinding(MyLineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLineOrderActivity_ViewBinding(MyLineOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so all three
    // fields are non-null once construction finishes.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.my_order_topbar, "field 'topBar'", TopBar.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.stlLayout = null;
    target.vpContent = null;
  }
}

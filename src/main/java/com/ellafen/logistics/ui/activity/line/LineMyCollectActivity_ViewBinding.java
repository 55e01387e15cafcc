/*
 * Finds the collections screen's tab layout, fragment container and top bar and stores them in the
 * activity's fields, throwing if any id is missing or its view has another type. unbind clears the
 * three fields and the stored activity, so calling it twice throws.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the collections screen's top bar, tabs and fragment container.
 */
public class LineMyCollectActivity_ViewBinding implements Unbinder {
  private LineMyCollectActivity target;

  @UiThread
  public LineMyCollectActivity_ViewBinding(LineMyCollectActivity target) {
    // With no root given, the lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineMyCollectActivity_ViewBinding(LineMyCollectActivity target, View source) {
    this.target = target;

    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.stl_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineMyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTitleTab = null;
    target.flContainer = null;
    target.topbar = null;
  }
}

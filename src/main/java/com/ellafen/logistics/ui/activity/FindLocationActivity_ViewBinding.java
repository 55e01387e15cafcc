package com.ellafen.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.amap.api.maps2d.MapView;

/**
 * Binds the map location screen's title bar and map.
 */
public class FindLocationActivity_ViewBinding implements Unbinder {
  private FindLocationActivity target;

  @UiThread
  public FindLocationActivity_ViewBinding(FindLocationActivity target) {
    // Ids are looked up in the window's decor view, so both views must exist somewhere in the
    // activity's layout or binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindLocationActivity_ViewBinding(FindLocationActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.findlocMapview = Utils.findRequiredViewAsType(source, R.id.findloc_mapview, "field 'findlocMapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLocationActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is nulled before the fields, so a
    // repeat call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.findlocMapview = null;
  }
}

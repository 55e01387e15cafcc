/*
 * Looks up SettingMapLocationActivity's top bar, map view, two coordinate text views and locate
 * button by id and assigns them to its fields, then clears them in unbind. The one-argument
 * constructor uses the window's decor view as the search root.
 */
package com.ellafen.logistics.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.amap.api.maps2d.MapView;

public class SettingMapLocationActivity_ViewBinding implements Unbinder {
  private SettingMapLocationActivity target;

  @UiThread
  public SettingMapLocationActivity_ViewBinding(SettingMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMapLocationActivity_ViewBinding(SettingMapLocationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.findlocMapview = Utils.findRequiredViewAsType(source, R.id.findloc_mapview, "field 'findlocMapview'", MapView.class);
    target.tvJingdu = Utils.findRequiredViewAsType(source, R.id.tv_jingdu, "field 'tvJingdu'", TextView.class);
    target.tvWeidu = Utils.findRequiredViewAsType(source, R.id.tv_weidu, "field 'tvWeidu'", TextView.class);
    target.btnLoc = Utils.findRequiredViewAsType(source, R.id.btn_loc, "field 'btnLoc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMapLocationActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.findlocMapview = null;
    target.tvJingdu = null;
    target.tvWeidu = null;
    target.btnLoc = null;
  }
}

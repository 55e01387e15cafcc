/*
 * Binds the settings top bar and push checkbox, and sends the checkbox's clicks to changePush
 * through a debounced listener. A CheckBox toggles itself before its click listener runs, so
 * changePush reads the new checked state. unbind nulls both fields and detaches the listener.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the settings screen: the push switch.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewCbPush;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_setting, "field 'topBar'", TopBar.class);
    // One lookup serves both the field and the click binding, so cb_push must be a CheckBox or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.cb_push, "field 'cbPush' and method 'changePush'");
    target.cbPush = Utils.castView(view, R.id.cb_push, "field 'cbPush'", CheckBox.class);
    viewCbPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePush();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.cbPush = null;

    // Removing the listener drops its captured reference to the activity.
    viewCbPush.setOnClickListener(null);
    viewCbPush = null;
  }
}

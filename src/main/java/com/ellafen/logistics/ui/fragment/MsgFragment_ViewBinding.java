/*
 * Binds MsgFragment's top bar and tab layout to the inflated view. `unbind` may run only once and
 * clears both fields.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.msg_topbar, "field 'topbar'", TopBar.class);
    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.msg_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A repeated unbind is rejected here rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.stlTitleTab = null;
  }
}

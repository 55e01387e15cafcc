/*
 * Finds the line order detail's top bar, refresh layout and notice text and stores them in the
 * activity's fields; every lookup throws if its view is missing or has another type. unbind clears
 * the three fields and the stored activity, and a second call throws.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the line order detail's top bar, refresh layout and notice.
 */
public class MyLineOrderDetailActivity_ViewBinding implements Unbinder {
  private MyLineOrderDetailActivity target;

  @UiThread
  public MyLineOrderDetailActivity_ViewBinding(MyLineOrderDetailActivity target) {
    // Lookups run over the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLineOrderDetailActivity_ViewBinding(MyLineOrderDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLineOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before the fields, so any later call finds it null and
    // throws.
    this.target = null;

    target.topbar = null;
    target.refreshLayout = null;
    target.tvNotice = null;
  }
}

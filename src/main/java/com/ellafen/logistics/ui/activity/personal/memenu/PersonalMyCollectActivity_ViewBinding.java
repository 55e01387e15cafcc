/*
 * Looks up three required views under a root and assigns them to PersonalMyCollectActivity's
 * fields; unbind() reverses this and may run only once. No click handlers are set here.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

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
 * Binds the top bar, the tabs and the fragment container of PersonalMyCollectActivity.
 */
public class PersonalMyCollectActivity_ViewBinding implements Unbinder {
  private PersonalMyCollectActivity target;

  @UiThread
  public PersonalMyCollectActivity_ViewBinding(PersonalMyCollectActivity target) {
    // Defaults the root to the decor view, which holds the content only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMyCollectActivity_ViewBinding(PersonalMyCollectActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.stl_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMyCollectActivity target = this.target;
    // Repeat unbind() calls throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views.
    target.topbar = null;
    target.stlTitleTab = null;
    target.flContainer = null;
  }
}

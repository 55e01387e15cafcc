/*
 * Binds the about screen's top bar and version text to the activity and forwards taps on the intro
 * and contact rows to its intro and connecUs methods. The two rows are kept only as private
 * references for listener removal; the activity gets no field for them.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the about screen and wires its version intro and contact rows.
 */
public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View viewRlIntro;

  private View viewRlConnecus;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.topBarAboutMe = Utils.findRequiredViewAsType(source, R.id.topBar_about_me, "field 'topBarAboutMe'", TopBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description names only the method because this row has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_intro, "method 'intro'");
    viewRlIntro = view;
    // Debounced, so a fast double tap calls intro once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intro();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_connecus, "method 'connecUs'");
    viewRlConnecus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connecUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAboutMe = null;
    target.tvVersion = null;

    // The rows are not activity fields, so these private references are the only way to detach
    // their listeners.
    viewRlIntro.setOnClickListener(null);
    viewRlIntro = null;
    viewRlConnecus.setOnClickListener(null);
    viewRlConnecus = null;
  }
}

/*
 * Binds the urge screen's top bar and text field into the activity, and attaches a debounced click
 * listener to btn_push that calls the activity's push. The button is not stored in the activity;
 * only this binding keeps it, so that unbind can detach the listener.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the urge screen and routes the send button to push().
 */
public class SpecPushActivity_ViewBinding implements Unbinder {
  private SpecPushActivity target;

  private View viewBtnPush;

  @UiThread
  public SpecPushActivity_ViewBinding(SpecPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecPushActivity_ViewBinding(final SpecPushActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_spec_push, "field 'topBar'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_push_content, "field 'etContent'", EditText.class);
    // The button is looked up untyped because it is only a click target, so any view type works
    // here.
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'push'");
    viewBtnPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.push();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecPushActivity target = this.target;
    // unbind works only once; a second call throws before it touches the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;

    viewBtnPush.setOnClickListener(null);
    viewBtnPush = null;
  }
}

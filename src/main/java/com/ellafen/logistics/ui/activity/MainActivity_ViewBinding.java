/*
 * Looks up the four bottom tab buttons, their radio group, the fragment container and the publish
 * row in MainActivity's view tree, and stores them on the activity's fields. The publish row also
 * gets a debounced click listener that calls onPublishClick. The row is also kept in a field of
 * this class, so unbind can detach that listener after the activity's fields have been nulled.
 * unbind may run only once.
 */
package com.ellafen.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

/**
 * Binds the bottom radio tabs, the fragment container and the publish button of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held apart from target.publish_ll because unbind nulls that field before it removes the
   * listener.
   */
  private View publishLlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view as root lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.home_rb = Utils.findRequiredViewAsType(source, R.id.radio_button_home, "field 'home_rb'", RadioButton.class);
    target.msg_rb = Utils.findRequiredViewAsType(source, R.id.radio_button_msg, "field 'msg_rb'", RadioButton.class);
    target.order_rb = Utils.findRequiredViewAsType(source, R.id.radio_button_order, "field 'order_rb'", RadioButton.class);
    target.me_rb = Utils.findRequiredViewAsType(source, R.id.radio_button_me, "field 'me_rb'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.radio_group_button, "field 'group'", RadioGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'container'", FrameLayout.class);
    // The view is fetched once as a plain View and then cast, because it is both the publish_ll
    // field and the click source. The description names both, for the error ButterKnife throws if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.publish_ll, "field 'publish_ll' and method 'onPublishClick'");
    target.publish_ll = Utils.castView(view, R.id.publish_ll, "field 'publish_ll'", LinearLayout.class);
    publishLlView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a double tap calls onPublishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above.
    this.target = null;

    target.home_rb = null;
    target.msg_rb = null;
    target.order_rb = null;
    target.me_rb = null;
    target.group = null;
    target.container = null;
    target.publish_ll = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as the final target.
    publishLlView.setOnClickListener(null);
    publishLlView = null;
  }
}

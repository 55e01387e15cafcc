/*
 * Fills TopBar's seven view fields by id from a source view and clears them again on unbind. The
 * constructor resolves every field through Butter Knife's Utils.findRequiredViewAsType, which
 * fails if an id is missing or the view has another type. unbind nulls the fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class TopBar_ViewBinding implements Unbinder {
  private TopBar target;

  @UiThread
  public TopBar_ViewBinding(TopBar target) {
    // Uses the TopBar itself as the source, so all ids must be found inside its own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public TopBar_ViewBinding(TopBar target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view cannot be bound.
    target.topbarlayout = Utils.findRequiredViewAsType(source, R.id.topbarlayout, "field 'topbarlayout'", RelativeLayout.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.left_button, "field 'leftButton'", ImageView.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightIvBtn = Utils.findRequiredViewAsType(source, R.id.right_iv_btn, "field 'rightIvBtn'", ImageView.class);
    target.rightIvBtn1 = Utils.findRequiredViewAsType(source, R.id.right_iv_btn1, "field 'rightIvBtn1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated unbind fails the null check above.
    this.target = null;

    target.topbarlayout = null;
    target.leftButton = null;
    target.leftTxt = null;
    target.title = null;
    target.rightTxt = null;
    target.rightIvBtn = null;
    target.rightIvBtn1 = null;
  }
}

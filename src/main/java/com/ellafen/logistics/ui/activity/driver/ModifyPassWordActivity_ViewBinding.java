/*
 * Binds the change password form's top bar, phone text, code input and password input to the
 * activity and routes three taps: the send-code text to getCode, the password image to changeType
 * and the submit button to modifyPassWord. Each clickable view is also held privately, so unbind
 * can detach its listener.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the change password form and wires its code, visibility and submit buttons.
 */
public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  private View viewImagePassword;

  private View viewTvSendCode;

  /**
   * The submit button has no activity field, so this is its only reference.
   */
  private View viewBtnModify;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.topBarModifyPassword = Utils.findRequiredViewAsType(source, R.id.topBar_modify_password, "field 'topBarModifyPassword'", TopBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassWord'", EditText.class);
    // One untyped lookup followed by a class check lets the same view be both the field and the
    // listener host; a missing id or a view that is not a TextView throws, naming tvSendCode.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'getCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    // Debouncing stops a quick double tap from calling getCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_password, "field 'imagePassWord' and method 'changeType'");
    target.imagePassWord = Utils.castView(view, R.id.image_password, "field 'imagePassWord'", ImageView.class);
    viewImagePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    // Only the method is named because the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'modifyPassWord'");
    viewBtnModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassWord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the private references still hold the views
    // for that step.
    target.topBarModifyPassword = null;
    target.tvPhone = null;
    target.etCode = null;
    target.etPassWord = null;
    target.tvSendCode = null;
    target.imagePassWord = null;

    viewImagePassword.setOnClickListener(null);
    viewImagePassword = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    // Removing the listener lets go of the anonymous class that holds the activity.
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
  }
}

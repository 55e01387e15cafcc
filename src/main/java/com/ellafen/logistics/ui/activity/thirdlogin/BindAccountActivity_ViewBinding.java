/*
 * Binds BindAccountActivity's views into its fields by id and attaches click handlers for the
 * send-code text, the password eye and the complete button, matching the activity's @OnClick
 * methods. Each clickable view is also stored in a private field so unbind can detach its listener
 * without going through the activity. unbind nulls the activity's fields and throws if it is
 * called twice.
 */
package com.ellafen.logistics.ui.activity.thirdlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and that null is the marker that bindings are already gone.
   */
  private BindAccountActivity target;

  private View baccountPwdSendCodeTvView;
  private View baccountPwdShowEyeIvView;
  private View baccountBtnComView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.baccountPhoneInputCodeEt = Utils.findRequiredViewAsType(source, R.id.baccount_phone_input_code_et, "field 'baccountPhoneInputCodeEt'", EditText.class);
    target.baccountPwdInputCodeEt = Utils.findRequiredViewAsType(source, R.id.baccount_pwd_input_code_et, "field 'baccountPwdInputCodeEt'", EditText.class);
    // The description appears in the error Utils raises when this required view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.baccount_pwd_send_code_tv, "field 'baccountPwdSendCodeTv' and method 'onSendCodeClick'");
    target.baccountPwdSendCodeTv = Utils.castView(view, R.id.baccount_pwd_send_code_tv, "field 'baccountPwdSendCodeTv'", TextView.class);
    baccountPwdSendCodeTvView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps asks for only one
    // code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
    target.baccountPwdInputNewPwdEt = Utils.findRequiredViewAsType(source, R.id.baccount_pwd_input_new_pwd_et, "field 'baccountPwdInputNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baccount_pwd_show_eye_iv, "field 'baccount_pwd_show_eye_iv' and method 'onShowEyeClick'");
    target.baccount_pwd_show_eye_iv = Utils.castView(view, R.id.baccount_pwd_show_eye_iv, "field 'baccount_pwd_show_eye_iv'", ImageView.class);
    baccountPwdShowEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.baccount_btn_com, "field 'baccountBtnCom' and method 'clickComplet'");
    target.baccountBtnCom = Utils.castView(view, R.id.baccount_btn_com, "field 'baccountBtnCom'", Button.class);
    baccountBtnComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplet();
      }
    });
    // The role view is only written by the activity, so it gets a field but no listener and no
    // entry in the private listener fields.
    target.baccountRoleInputEdt = Utils.findRequiredViewAsType(source, R.id.baccount_role_input_tv, "field 'baccountRoleInputEdt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // Reading and then clearing target first makes a second call throw here before anything else
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.baccountPhoneInputCodeEt = null;
    target.baccountPwdInputCodeEt = null;
    target.baccountPwdSendCodeTv = null;
    target.baccountPwdInputNewPwdEt = null;
    target.baccount_pwd_show_eye_iv = null;
    target.baccountBtnCom = null;
    target.baccountRoleInputEdt = null;

    // Each anonymous listener captures the activity, so detaching it keeps the views from holding
    // the activity after unbind.
    baccountPwdSendCodeTvView.setOnClickListener(null);
    baccountPwdSendCodeTvView = null;
    baccountPwdShowEyeIvView.setOnClickListener(null);
    baccountPwdShowEyeIvView = null;
    baccountBtnComView.setOnClickListener(null);
    baccountBtnComView = null;
  }
}

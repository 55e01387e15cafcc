/*
 * Binds the registration screen's views into the activity's fields and wires their click handlers
 * to its methods, then undoes both in unbind. The constructor looks up each required view by id,
 * casts it to the field's type, and for each clickable view keeps the View in a private field so
 * unbind can later detach its listener. Two views, the role input and the role image, both route
 * to chooseRole. unbind may run only once after binding, since a second call throws.
 */
package com.ellafen.logistics.ui.activity.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the activity's fields; it is set to null there, which is how a
   * repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Clickable views are held here and not read back from the activity, because three of them
   * (referee image, register button, agreement text) have no activity field, yet unbind still has
   * to clear their listeners.
   */
  private View etRoleView;
  private View tvSendCodeView;
  private View imagePassWordView;
  private View imageChooseView;
  private View imageRoleView;
  private View imageRefereeView;
  private View btnRegisterView;
  private View tvUserAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topBarRegister = Utils.findRequiredViewAsType(source, R.id.topBar_register, "field 'topBarRegister'", TopBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description string is what Utils puts in its error when the view is missing or cannot be
    // cast, so it names both the field and the method bound here.
    view = Utils.findRequiredView(source, R.id.et_role, "field 'etRole' and method 'chooseRole'");
    target.etRole = Utils.castView(view, R.id.et_role, "field 'etRole'", EditText.class);
    etRoleView = view;
    // DebouncingOnClickListener ignores clicks that arrive in a rapid burst, so a double tap calls
    // the handler once and not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRole();
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    target.etReferee = Utils.findRequiredViewAsType(source, R.id.et_referee, "field 'etReferee'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'getCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_password, "field 'imagePassWord' and method 'changeType'");
    target.imagePassWord = Utils.castView(view, R.id.image_password, "field 'imagePassWord'", ImageView.class);
    imagePassWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_choose, "field 'imageChoose' and method 'changeChoose'");
    target.imageChoose = Utils.castView(view, R.id.image_choose, "field 'imageChoose'", ImageView.class);
    imageChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChoose();
      }
    });
    // A second entry point to the role chooser, bound to the same chooseRole method as the role
    // field above.
    view = Utils.findRequiredView(source, R.id.image_role, "field 'imageRole' and method 'chooseRole'");
    target.imageRole = Utils.castView(view, R.id.image_role, "field 'imageRole'", ImageView.class);
    imageRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRole();
      }
    });
    // Only the method is bound for this view; the activity keeps no field for it, so the private
    // field below is its only reference.
    view = Utils.findRequiredView(source, R.id.image_referee, "method 'goReferee'");
    imageRefereeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReferee();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'goRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'goUserAgreement'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading target into a local and clearing the field first makes any second call fail here
    // instead of running on fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.etRole = null;
    target.etUserName = null;
    target.etReferee = null;
    target.etPassWord = null;
    target.tvSendCode = null;
    target.imagePassWord = null;
    target.imageChoose = null;
    target.imageRole = null;

    // Removing listeners matters because each anonymous listener captures target, and it would
    // otherwise keep the activity reachable from its views after unbind.
    etRoleView.setOnClickListener(null);
    etRoleView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    imagePassWordView.setOnClickListener(null);
    imagePassWordView = null;
    imageChooseView.setOnClickListener(null);
    imageChooseView = null;
    imageRoleView.setOnClickListener(null);
    imageRoleView = null;
    imageRefereeView.setOnClickListener(null);
    imageRefereeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
  }
}

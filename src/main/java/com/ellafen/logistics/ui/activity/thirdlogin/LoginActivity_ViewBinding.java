/*
 * Connects LoginActivity's views to its layout using Butter Knife. The constructor looks up the
 * top bar and the phone and password fields and stores them in the activity's fields. It then
 * gives each of six clickable views a listener that calls the matching method on the activity.
 * Those six views are also kept in this object so that unbind can detach their listeners. unbind
 * must run exactly once, after construction; a second call throws.
 */
package com.ellafen.logistics.ui.activity.thirdlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  private LoginActivity target;

  /**
   * These six views are held only so unbind can remove the listeners attached here. The activity
   * has no fields for them.
   */
  private View viewBtnLogin;
  private View viewTvRegister;
  private View viewTvForgetPwd;
  private View viewTvLoginQq;
  private View viewTvLoginWeixin;
  private View viewTvLoginWeibo;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's whole
    // view tree. The window's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or, for typed lookups, if the view has the
    // wrong class. The quoted text names the field in that error.
    target.topBarLogin = Utils.findRequiredViewAsType(source, R.id.topBar_login, "field 'topBarLogin'", TopBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'goLogin'");
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // re-enable has run. A fast double tap therefore calls goLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'goRegister'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'goForgetPwd'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'loginQQ'");
    viewTvLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_weixin, "method 'loginWechat'");
    viewTvLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_weibo, "method 'loginWeibo'");
    viewTvLoginWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWeibo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Without this guard, a second unbind would fail with a NullPointerException on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the activity.
    this.target = null;

    target.topBarLogin = null;
    target.etPhone = null;
    target.etPassWord = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping it reachable.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvLoginQq.setOnClickListener(null);
    viewTvLoginQq = null;
    viewTvLoginWeixin.setOnClickListener(null);
    viewTvLoginWeixin = null;
    viewTvLoginWeibo.setOnClickListener(null);
    viewTvLoginWeibo = null;
  }
}

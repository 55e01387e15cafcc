/*
 * Looks up UserAgreementActivity's top bar and WebView under a root and stores them in its fields.
 * unbind() nulls both and may be called only once.
 */
package com.ellafen.logistics.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the top bar and the web view of UserAgreementActivity.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Uses the decor view as root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.topBarAgreement = Utils.findRequiredViewAsType(source, R.id.topbar_agreement, "field 'topBarAgreement'", TopBar.class);
    // A missing webView_agreement id, or a view there that is not a WebView, makes construction
    // throw.
    target.webViewAgreement = Utils.findRequiredViewAsType(source, R.id.webView_agreement, "field 'webViewAgreement'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarAgreement = null;
    target.webViewAgreement = null;
  }
}

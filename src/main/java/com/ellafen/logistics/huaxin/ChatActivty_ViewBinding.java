/*
 * Binds ChatActivty's topBar field to the TopBar view with id chat_topbar and clears that field on
 * unbind. Binding throws if that view is missing or has another type.
 */
package com.ellafen.logistics.huaxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class ChatActivty_ViewBinding implements Unbinder {
  private ChatActivty target;

  @UiThread
  public ChatActivty_ViewBinding(ChatActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivty_ViewBinding(ChatActivty target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.chat_topbar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivty target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}

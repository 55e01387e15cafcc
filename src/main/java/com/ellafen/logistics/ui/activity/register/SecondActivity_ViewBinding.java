/*
 * Butter Knife binding for SecondActivity. It stores the top bar in its field and sends debounced
 * clicks on tv_album to chooseImage(), which opens the image picker. unbind() clears the field and
 * removes that listener.
 */
package com.ellafen.logistics.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class SecondActivity_ViewBinding implements Unbinder {
  private SecondActivity target;

  /**
   * The only reference to the album view, which has no activity field; unbind() needs it to detach
   * the listener.
   */
  private View viewTvAlbum;

  @UiThread
  public SecondActivity_ViewBinding(SecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondActivity_ViewBinding(final SecondActivity target, View source) {
    this.target = target;

    View view;
    target.topBarSecond = Utils.findRequiredViewAsType(source, R.id.topBar_second, "field 'topBarSecond'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'chooseImage'");
    viewTvAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarSecond = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    viewTvAlbum.setOnClickListener(null);
    viewTvAlbum = null;
  }
}

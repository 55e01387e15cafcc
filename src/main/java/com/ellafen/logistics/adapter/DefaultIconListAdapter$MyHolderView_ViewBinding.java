/*
 * Assigns the two image views of an icon-list row holder from its root view and clears them again.
 * The constructor looks up both ids, and a later unbind nulls the fields; calling unbind twice
 * throws.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class DefaultIconListAdapter$MyHolderView_ViewBinding implements Unbinder {
  private DefaultIconListAdapter.MyHolderView target;

  @UiThread
  public DefaultIconListAdapter$MyHolderView_ViewBinding(DefaultIconListAdapter.MyHolderView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not an ImageView.
    target.default_checked_iv = Utils.findRequiredViewAsType(source, R.id.default_icon_checked_iv, "field 'default_checked_iv'", ImageView.class);
    target.default_icon_iv = Utils.findRequiredViewAsType(source, R.id.default_icon_iv, "field 'default_icon_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultIconListAdapter.MyHolderView target = this.target;
    // A cleared binding rejects any further unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.default_checked_iv = null;
    target.default_icon_iv = null;
  }
}

/*
 * Connects a ListTopBar to its views by finding each one by id and assigning it to the bar's
 * package-visible fields. unbind clears those fields and drops the target so the binding can be
 * released only once.
 */
package com.ellafen.logistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class ListTopBar_ViewBinding implements Unbinder {
  private ListTopBar target;

  @UiThread
  public ListTopBar_ViewBinding(ListTopBar target) {
    // The bar is its own layout root, so it serves as both the target and the view searched for
    // ids.
    this(target, target);
  }

  @UiThread
  public ListTopBar_ViewBinding(ListTopBar target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, so the layout must
    // hold all four views.
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.list_topbar_left_button, "field 'leftButton'", ImageView.class);
    target.listBtn = Utils.findRequiredViewAsType(source, R.id.list_topbar_list_btn, "field 'listBtn'", Button.class);
    target.mapBtn = Utils.findRequiredViewAsType(source, R.id.list_topbar_map_btn, "field 'mapBtn'", Button.class);
    target.righLayout = Utils.findRequiredViewAsType(source, R.id.list_topbar_righ_layout, "field 'righLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTopBar target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftButton = null;
    target.listBtn = null;
    target.mapBtn = null;
    target.righLayout = null;
  }
}

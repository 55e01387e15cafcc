/*
 * Binds and releases the views of one address-list row holder. The constructor looks up each row
 * view by id and stores it in the holder's fields. unbind clears those fields again and may run
 * only once per binding.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public final class AddressManageAdapter$AddressManageHolder_ViewBinding implements Unbinder {
  private AddressManageAdapter.AddressManageHolder target;

  /**
   * Runs on the UI thread while the holder is built; the source view is the inflated row layout.
   */
  @UiThread
  public AddressManageAdapter$AddressManageHolder_ViewBinding(AddressManageAdapter.AddressManageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'llSelectType'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws, so each binding is released exactly once.
   */
  @Override
  public void unbind() {
    AddressManageAdapter.AddressManageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the holder's view fields are nulled, so the
    // holder no longer keeps the row views alive.
    this.target = null;

    target.address = null;
    target.imageSelect = null;
    target.tvSelectType = null;
    target.llEdit = null;
    target.llDelete = null;
    target.llSelectType = null;
  }
}

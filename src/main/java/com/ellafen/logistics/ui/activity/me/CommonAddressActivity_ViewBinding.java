/*
 * Fills the address screen's topBar and rvCommonAddress fields and wires the add button to the
 * activity's addAddress method; unbind reverses both. The activity has no field for the button, so
 * this binder keeps it in viewBtnAddAddress only to remove its listener later.
 */
package com.ellafen.logistics.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the common address screen's top bar and list and routes the add button to addAddress().
 */
public class CommonAddressActivity_ViewBinding implements Unbinder {
  private CommonAddressActivity target;

  private View viewBtnAddAddress;

  @UiThread
  public CommonAddressActivity_ViewBinding(CommonAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAddressActivity_ViewBinding(final CommonAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_common_address, "field 'topBar'", TopBar.class);
    target.rvCommonAddress = Utils.findRequiredViewAsType(source, R.id.rv_common_address, "field 'rvCommonAddress'", RecyclerView.class);
    // Looked up without a type check because only a click listener is attached. The message names
    // the bound method if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'addAddress'");
    viewBtnAddAddress = view;
    // The debouncing listener drops further debounced clicks until the main thread runs its posted
    // re-enable, so a fast double tap opens the input screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvCommonAddress = null;

    // Removing the listener stops the button from calling addAddress on an activity whose bindings
    // are gone.
    viewBtnAddAddress.setOnClickListener(null);
    viewBtnAddAddress = null;
  }
}

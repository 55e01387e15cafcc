/*
 * Points InputAddressActivity's three view fields at their views and wires the clicks: tv_location
 * and image_select_address both call selectAddress, and finish calls finishAddress. Each clickable
 * view is kept in a field so that unbind can detach its listener.
 */
package com.ellafen.logistics.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class InputAddressActivity_ViewBinding implements Unbinder {
  private InputAddressActivity target;

  private View view2131755323;

  private View view2131755435;

  private View view2131755437;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.input_address_topbar, "field 'topBar'", TopBar.class);
    // tv_location is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'selectAddress'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131755323 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_Address, "field 'etAddress'", EditText.class);
    // A second view that triggers the same selectAddress handler. It has no field of its own on
    // the activity.
    view = Utils.findRequiredView(source, R.id.image_select_address, "method 'selectAddress'");
    view2131755435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // The finish view is kept only so that its listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.finish, "method 'finishAddress'");
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvLocation = null;
    target.etAddress = null;

    // Detaching the listeners stops them from calling into an activity whose view fields are
    // already null.
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
  }
}

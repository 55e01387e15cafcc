/*
 * Links StartAddressActivity's fields and click methods to the views in its layout. Each field is
 * looked up by id and cast to its declared type. Four views get DebouncingOnClickListeners that
 * call commonAddressClick, refreshAddress, saveClick and inputAddressClick. unbind clears the
 * fields and removes those listeners, and it can run only once.
 */
package com.ellafen.logistics.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class StartAddressActivity_ViewBinding implements Unbinder {
  private StartAddressActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View commonAddressView;
  private View refreshAddressView;
  private View saveView;
  private View inputAddressView;

  @UiThread
  public StartAddressActivity_ViewBinding(StartAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAddressActivity_ViewBinding(StartAddressActivity target, View source) {
    this.target = target;

    View view;
    // The common-address row serves both as the common_rl field and as a click target; castView
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.start_address_common_ll, "field 'common_rl' and method 'commonAddressClick'");
    target.common_rl = Utils.castView(view, R.id.start_address_common_ll, "field 'common_rl'", LinearLayout.class);
    commonAddressView = view;
    // A debouncing listener drops rapid repeat clicks before forwarding to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commonAddressClick();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.start_address_topbar, "field 'topBar'", TopBar.class);
    target.current_address_tv = Utils.findRequiredViewAsType(source, R.id.current_address_tv, "field 'current_address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_address_tv, "field 'refresh_address_tv' and method 'refreshAddress'");
    target.refresh_address_tv = Utils.castView(view, R.id.refresh_address_tv, "field 'refresh_address_tv'", TextView.class);
    refreshAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.refreshAddress();
      }
    });
    target.common_address_tv = Utils.findRequiredViewAsType(source, R.id.start_address_common_tv, "field 'common_address_tv'", TextView.class);
    target.input_address_tv = Utils.findRequiredViewAsType(source, R.id.start_address_input_tv, "field 'input_address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_address_save_btn, "field 'save_btn' and method 'saveClick'");
    target.save_btn = Utils.castView(view, R.id.start_address_save_btn, "field 'save_btn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveClick();
      }
    });
    // The input row has a click method but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.start_address_input_ll, "method 'inputAddressClick'");
    inputAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.inputAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAddressActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_rl = null;
    target.topBar = null;
    target.current_address_tv = null;
    target.refresh_address_tv = null;
    target.common_address_tv = null;
    target.input_address_tv = null;
    target.save_btn = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    commonAddressView.setOnClickListener(null);
    commonAddressView = null;
    refreshAddressView.setOnClickListener(null);
    refreshAddressView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    inputAddressView.setOnClickListener(null);
    inputAddressView = null;
  }
}

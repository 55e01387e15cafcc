package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the four views used by the check screen; there are no click bindings.
 */
public class DriverCertificationActivity_ViewBinding implements Unbinder {
  private DriverCertificationActivity target;

  @UiThread
  public DriverCertificationActivity_ViewBinding(DriverCertificationActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverCertificationActivity_ViewBinding(DriverCertificationActivity target, View source) {
    this.target = target;

    target.topBarDriverCertification = Utils.findRequiredViewAsType(source, R.id.topbar_driver_certification, "field 'topBarDriverCertification'", TopBar.class);
    target.imageDriver = Utils.findRequiredViewAsType(source, R.id.image_driver, "field 'imageDriver'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCertificationActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarDriverCertification = null;
    target.imageDriver = null;
    target.tvCar = null;
    target.tvPersonal = null;
  }
}

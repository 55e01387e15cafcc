/*
 * Binds the QR card screen's six views to the activity's fields and clears all six on unbind. No
 * click listeners are wired, so unbind only has fields to null and holds no views of its own.
 */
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
 * Binds the QR card views.
 */
public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // The whole window is searched from the decor view; if an id appears more than once, the first
    // match found is bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.topBarQRCode = Utils.findRequiredViewAsType(source, R.id.topBar_QR_code, "field 'topBarQRCode'", TopBar.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.image_role, "field 'imageRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // The lookup uses the id iamge_qr_code exactly as spelled, so the layout must use that same
    // id.
    target.imageQRCode = Utils.findRequiredViewAsType(source, R.id.iamge_qr_code, "field 'imageQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields again.
    this.target = null;

    target.topBarQRCode = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRole = null;
    target.tvRole = null;
    target.imageQRCode = null;
  }
}

/*
 * Wires each CheckBox, text, image and rating view of a DriverLineHolder to its child of the row
 * view by id, and unbind later clears those fields again. The constructor fills the holder at
 * once, and the only state kept afterwards is the holder reference that unbind consumes.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class DriverCollectLineAdapter$DriverLineHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here marks the bindings as already
   * cleared.
   */
  private DriverCollectLineAdapter.DriverLineHolder target;

  @UiThread
  public DriverCollectLineAdapter$DriverLineHolder_ViewBinding(
      DriverCollectLineAdapter.DriverLineHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // with the quoted field name in the message.
    target.imageChecked = Utils.findRequiredViewAsType(source, R.id.image_checked, "field 'imageChecked'", CheckBox.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_name_tv, "field 'tvLineName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvAddress'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_header_iv, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_username_tv, "field 'tvName'", TextView.class);
    target.imageRole = Utils.findRequiredViewAsType(source, R.id.company_item_role_iv, "field 'imageRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.company_item_role_tv, "field 'tvRole'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.adapter_item_company_rating, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    DriverCollectLineAdapter.DriverLineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a repeated call fail at the check
    // above rather than touching the holder again.
    this.target = null;

    target.imageChecked = null;
    target.tvLineName = null;
    target.tvAddress = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRole = null;
    target.tvRole = null;
    target.ratingBar = null;
  }
}

/*
 * Links the four views of a SupplyGoodsAdapter row holder to its fields by id, and clears them
 * again. The constructor must run on the UI thread with the inflated row. Unbind nulls the fields
 * and the held target, so calling it a second time throws.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public final class SupplyGoodsAdapter$SupplyGoodsHolder_ViewBinding implements Unbinder {
  private SupplyGoodsAdapter.SupplyGoodsHolder target;

  @UiThread
  public SupplyGoodsAdapter$SupplyGoodsHolder_ViewBinding(SupplyGoodsAdapter.SupplyGoodsHolder target,
      View source) {
    this.target = target;

    // This lookup throws, naming the quoted field, when the id is missing from the row or belongs
    // to a view of another class.
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvZhen = Utils.findRequiredViewAsType(source, R.id.tv_zhen, "field 'tvZhen'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyGoodsAdapter.SupplyGoodsHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelect = null;
    target.tvLocation = null;
    target.tvSpec = null;
    target.tvZhen = null;
  }
}

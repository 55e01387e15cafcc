/*
 * Copies each view of a car-resource row out of its inflated layout into the fields of a
 * PersonalCarResourceAdapter.CarResourceHolder, and clears those fields again on unbind. The
 * constructor resolves every id under the given source view with Utils.findRequiredViewAsType, so
 * a view that is absent or of another class stops binding with an error naming the field. unbind
 * is to run once, after the constructor: it drops its own reference to the holder first, so a
 * second call throws.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class PersonalCarResourceAdapter$CarResourceHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private PersonalCarResourceAdapter.CarResourceHolder target;

  @UiThread
  public PersonalCarResourceAdapter$CarResourceHolder_ViewBinding(PersonalCarResourceAdapter.CarResourceHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes only into the error raised when the id is not found under source
    // or the view is not of the requested class.
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageRenzhen = Utils.findRequiredViewAsType(source, R.id.image_renzhen, "field 'imageRenzhen'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.imageCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'imageCar'", ImageView.class);
    target.tvNameSiji = Utils.findRequiredViewAsType(source, R.id.tv_name_siji, "field 'tvNameSiji'", TextView.class);
    target.carItemRating = Utils.findRequiredViewAsType(source, R.id.car_item_rating, "field 'carItemRating'", SimpleRatingBar.class);
    target.llSiji = Utils.findRequiredViewAsType(source, R.id.ll_siji, "field 'llSiji'", LinearLayout.class);
    target.ckbItem = Utils.findRequiredViewAsType(source, R.id.ckb_item, "field 'ckbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PersonalCarResourceAdapter.CarResourceHolder target = this.target;
    // The holder is read into a local and the field nulled before any view is cleared, so a second
    // call reaches this check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the holder's references to this row's views.
    target.tvDestination = null;
    target.tvDate = null;
    target.tvLicence = null;
    target.tvSpec = null;
    target.imageHeader = null;
    target.tvName = null;
    target.imageRenzhen = null;
    target.llName = null;
    target.imageCar = null;
    target.tvNameSiji = null;
    target.carItemRating = null;
    target.llSiji = null;
    target.ckbItem = null;
  }
}

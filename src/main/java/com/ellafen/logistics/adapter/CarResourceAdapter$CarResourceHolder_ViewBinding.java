/*
 * Binds and releases the views of one car-source row holder. The constructor finds ten views by
 * id: text fields, images and a SimpleRatingBar. It assigns each one to the holder's field with
 * the declared type. unbind nulls those fields once and rejects any later call.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Holds the target only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public final class CarResourceAdapter$CarResourceHolder_ViewBinding implements Unbinder {
  private CarResourceAdapter.CarResourceHolder target;

  @UiThread
  public CarResourceAdapter$CarResourceHolder_ViewBinding(CarResourceAdapter.CarResourceHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the layout lacks the id or
    // the view type differs, so a layout change shows up when the row is created, not later.
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRenzhen = Utils.findRequiredViewAsType(source, R.id.image_renzhen, "field 'ivRenzhen'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'ivCar'", ImageView.class);
    target.tvSiji = Utils.findRequiredViewAsType(source, R.id.tv_name_siji, "field 'tvSiji'", TextView.class);
    // The rating view is cast to the library's SimpleRatingBar, so the layout must use that widget
    // under car_item_rating.
    target.simBarRating = Utils.findRequiredViewAsType(source, R.id.car_item_rating, "field 'simBarRating'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the holder's views can still
    // be cleared after the binding lets go of it.
    CarResourceAdapter.CarResourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestination = null;
    target.tvDate = null;
    target.tvLicence = null;
    target.tvSpec = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivRenzhen = null;
    target.ivCar = null;
    target.tvSiji = null;
    target.simBarRating = null;
  }
}

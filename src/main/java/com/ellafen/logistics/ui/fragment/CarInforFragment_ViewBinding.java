/*
 * Connects the views of a CarInforFragment layout to the fragment's fields and sends their clicks
 * to the fragment's methods, then undoes both. The constructor looks up each view in source by
 * resource id and casts it to the field's type. For each clickable view it installs a
 * DebouncingOnClickListener that calls the named fragment method, and it keeps that view in a
 * private field of this binding. unbind uses those kept views to remove the listeners, clears the
 * fragment's fields and drops the fragment reference, so each binding can be unbound only once.
 * Several views share one handler, so a single action can be reached from more than one spot on
 * screen.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class CarInforFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives both the views and the clicks. unbind sets it to null, and a second
   * unbind call detects that null.
   */
  private CarInforFragment target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can remove the
   * listener later. Views bound only to fragment fields, such as the four layouts and etPlate,
   * have no entry here.
   */
  private View viewImageYellow;
  private View viewImageBlue;
  private View viewEtModels;
  private View viewEtCommander;
  private View viewEtSpec;
  private View viewBtnPrevious;
  private View viewFlDrivingLicence;
  private View viewFlTaxiLicense;
  private View viewFlCarSide;
  private View viewFlCarFront;
  private View viewIvDrivingLicence;
  private View viewIvTaxiLicense;
  private View viewIvCarSide;
  private View viewIvCarFront;
  /**
   * The rl*, image* and viewBtnApply views have no matching fragment field, so these fields are
   * the binding's only references to them.
   */
  private View viewRlModels;
  private View viewImageModels;
  private View viewRlCommander;
  private View viewImageCommander;
  private View viewRlSpec;
  private View viewImageSpec;
  private View viewBtnApply;

  @UiThread
  public CarInforFragment_ViewBinding(final CarInforFragment target, View source) {
    this.target = target;

    // Reused for every lookup. Each block copies it into its own view* field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.image_yellow, "field 'imageYellowPlate' and method 'seleteYellowPlate'");
    target.imageYellowPlate = Utils.castView(view, R.id.image_yellow, "field 'imageYellowPlate'", ImageView.class);
    viewImageYellow = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a double
    // tap calls seleteYellowPlate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleteYellowPlate();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_blue, "field 'imageBlueplate' and method 'seleteBluePlate'");
    target.imageBlueplate = Utils.castView(view, R.id.image_blue, "field 'imageBlueplate'", ImageView.class);
    viewImageBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleteBluePlate();
      }
    });
    // etModels is an EditText, but a click on it calls goModels. The rl_models row and the
    // image_models icon bound further down call the same method, so all three open one action.
    view = Utils.findRequiredView(source, R.id.et_models, "field 'etModels' and method 'goModels'");
    target.etModels = Utils.castView(view, R.id.et_models, "field 'etModels'", EditText.class);
    viewEtModels = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModels();
      }
    });
    // Same pattern as etModels: the text field, rl_commander and image_commander all lead to
    // goCommander.
    view = Utils.findRequiredView(source, R.id.et_commander, "field 'etCommander' and method 'goCommander'");
    target.etCommander = Utils.castView(view, R.id.et_commander, "field 'etCommander'", EditText.class);
    viewEtCommander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommander();
      }
    });
    // Same pattern again: etSpec, rl_spec and image_spec all lead to goSpec.
    view = Utils.findRequiredView(source, R.id.et_spec, "field 'etSpec' and method 'goSpec'");
    target.etSpec = Utils.castView(view, R.id.et_spec, "field 'etSpec'", EditText.class);
    viewEtSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSpec();
      }
    });
    // Clicks on btnPrevious go to onNoLegaClick, a handler whose name does not follow the button's
    // name.
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "field 'btnPrevious' and method 'onNoLegaClick'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous_step, "field 'btnPrevious'", Button.class);
    viewBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLegaClick();
      }
    });
    // Each upload slot has a FrameLayout here and an ImageView further down, and both are wired to
    // the same method. For example, fl_upload_DrivingLicense and iv_upload_DrivingLicense both
    // call uploadDrivingLicense, so a tap on either the frame or the picture starts the same
    // upload.
    view = Utils.findRequiredView(source, R.id.fl_upload_DrivingLicense, "field 'flDrivingLicence' and method 'uploadDrivingLicense'");
    target.flDrivingLicence = Utils.castView(view, R.id.fl_upload_DrivingLicense, "field 'flDrivingLicence'", FrameLayout.class);
    viewFlDrivingLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDrivingLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_upload_TaxiLicense, "field 'flTaxiLicense' and method 'uploadTaxiLicense'");
    target.flTaxiLicense = Utils.castView(view, R.id.fl_upload_TaxiLicense, "field 'flTaxiLicense'", FrameLayout.class);
    viewFlTaxiLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadTaxiLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_upload_sideCar, "field 'flCarSide' and method 'uploadsideCar'");
    target.flCarSide = Utils.castView(view, R.id.fl_upload_sideCar, "field 'flCarSide'", FrameLayout.class);
    viewFlCarSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadsideCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_upload_carFront, "field 'flCarFront' and method 'uploadcarFront'");
    target.flCarFront = Utils.castView(view, R.id.fl_upload_carFront, "field 'flCarFront'", FrameLayout.class);
    viewFlCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadcarFront();
      }
    });
    // This is the second trigger for uploadDrivingLicense. A handler on the fragment side is
    // reached from both views, so it must tolerate being entered from either one.
    view = Utils.findRequiredView(source, R.id.iv_upload_DrivingLicense, "field 'ivDrivingLicence' and method 'uploadDrivingLicense'");
    target.ivDrivingLicence = Utils.castView(view, R.id.iv_upload_DrivingLicense, "field 'ivDrivingLicence'", ImageView.class);
    viewIvDrivingLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDrivingLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_TaxiLicense, "field 'ivTaxiLicense' and method 'uploadTaxiLicense'");
    target.ivTaxiLicense = Utils.castView(view, R.id.iv_upload_TaxiLicense, "field 'ivTaxiLicense'", ImageView.class);
    viewIvTaxiLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadTaxiLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_sideCar, "field 'ivCarSide' and method 'uploadsideCar'");
    target.ivCarSide = Utils.castView(view, R.id.iv_upload_sideCar, "field 'ivCarSide'", ImageView.class);
    viewIvCarSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadsideCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_carFront, "field 'ivCarFront' and method 'uploadcarFront'");
    target.ivCarFront = Utils.castView(view, R.id.iv_upload_carFront, "field 'ivCarFront'", ImageView.class);
    viewIvCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadcarFront();
      }
    });
    // These four layouts and etPlate get fields only and no listener. unbind nulls them but has
    // nothing to detach from them.
    target.llDrivingLicense = Utils.findRequiredViewAsType(source, R.id.layout_DrivingLicense, "field 'llDrivingLicense'", LinearLayout.class);
    target.llTaxiLicense = Utils.findRequiredViewAsType(source, R.id.layout_TaxiLicense, "field 'llTaxiLicense'", LinearLayout.class);
    target.llSideCar = Utils.findRequiredViewAsType(source, R.id.layout_sideCar, "field 'llSideCar'", LinearLayout.class);
    target.llCarFront = Utils.findRequiredViewAsType(source, R.id.layout_carFront, "field 'llCarFront'", LinearLayout.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'etPlate'", EditText.class);
    // From here on, views are bound for clicks only. The fragment gets no field for them, so
    // removing a listener later depends on the view* field kept here.
    view = Utils.findRequiredView(source, R.id.rl_models, "method 'goModels'");
    viewRlModels = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModels();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_models, "method 'goModels'");
    viewImageModels = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goModels();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commander, "method 'goCommander'");
    viewRlCommander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommander();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_commander, "method 'goCommander'");
    viewImageCommander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommander();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spec, "method 'goSpec'");
    viewRlSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSpec();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_spec, "method 'goSpec'");
    viewImageSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSpec();
      }
    });
    // btn_apply_authentication triggers Apply. Like the rl* and image* views, it has no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.btn_apply_authentication, "method 'Apply'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Apply();
      }
    });
    }

  @Override
  @CallSuper
  public void unbind() {
    CarInforFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads any of these fields sees null. View access in the
    // fragment therefore has to stop once unbind has run.
    target.imageYellowPlate = null;
    target.imageBlueplate = null;
    target.etModels = null;
    target.etCommander = null;
    target.etSpec = null;
    target.btnPrevious = null;
    target.flDrivingLicence = null;
    target.flTaxiLicense = null;
    target.flCarSide = null;
    target.flCarFront = null;
    target.ivDrivingLicence = null;
    target.ivTaxiLicense = null;
    target.ivCarSide = null;
    target.ivCarFront = null;
    target.llDrivingLicense = null;
    target.llTaxiLicense = null;
    target.llSideCar = null;
    target.llCarFront = null;
    target.etPlate = null;

    // Listeners are removed through the kept views because the fragment fields were just nulled,
    // and the rl*, image* and Apply views never had fragment fields. Each listener captures the
    // fragment, so detaching it stops these views from keeping the fragment reachable.
    viewImageYellow.setOnClickListener(null);
    viewImageYellow = null;
    viewImageBlue.setOnClickListener(null);
    viewImageBlue = null;
    viewEtModels.setOnClickListener(null);
    viewEtModels = null;
    viewEtCommander.setOnClickListener(null);
    viewEtCommander = null;
    viewEtSpec.setOnClickListener(null);
    viewEtSpec = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewFlDrivingLicence.setOnClickListener(null);
    viewFlDrivingLicence = null;
    viewFlTaxiLicense.setOnClickListener(null);
    viewFlTaxiLicense = null;
    viewFlCarSide.setOnClickListener(null);
    viewFlCarSide = null;
    viewFlCarFront.setOnClickListener(null);
    viewFlCarFront = null;
    viewIvDrivingLicence.setOnClickListener(null);
    viewIvDrivingLicence = null;
    viewIvTaxiLicense.setOnClickListener(null);
    viewIvTaxiLicense = null;
    viewIvCarSide.setOnClickListener(null);
    viewIvCarSide = null;
    viewIvCarFront.setOnClickListener(null);
    viewIvCarFront = null;
    viewRlModels.setOnClickListener(null);
    viewRlModels = null;
    viewImageModels.setOnClickListener(null);
    viewImageModels = null;
    viewRlCommander.setOnClickListener(null);
    viewRlCommander = null;
    viewImageCommander.setOnClickListener(null);
    viewImageCommander = null;
    viewRlSpec.setOnClickListener(null);
    viewRlSpec = null;
    viewImageSpec.setOnClickListener(null);
    viewImageSpec = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}

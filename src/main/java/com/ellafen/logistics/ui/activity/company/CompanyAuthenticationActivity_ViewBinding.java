/*
 * Attaches every view the company authentication activity declares to its field, from the window
 * or a given root. It wires three debounced click handlers: the license image, the company photo
 * and the next-step button. Each required lookup throws if the id is missing or the view has
 * another type, so the layout must contain all of these views. The three clicked views are also
 * kept here, so unbind can remove their listeners after nulling the activity's fields. unbind can
 * run only once.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the company authentication screen: step one's form and photos, the step indicator and the step-two container.
 */
public class CompanyAuthenticationActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticationActivity target;

  /**
   * Kept apart from target.showCompanyLicense, which unbind nulls before it detaches the listener.
   */
  private View viewShowCompanyLicense;

  private View viewShowCompanyPic;

  /**
   * The next-step button has no field on the activity, so this is the only reference to it.
   */
  private View viewBtnNextStep;

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target) {
    // The decor view as root covers the whole window, including the step-two container.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(final CompanyAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.company_authentication_topbar, "field 'topBar'", TopBar.class);
    target.topProgress = Utils.findRequiredViewAsType(source, R.id.company_authentication_progress, "field 'topProgress'", ImageView.class);
    target.personalTv = Utils.findRequiredViewAsType(source, R.id.company_authentication_personal_tv, "field 'personalTv'", TextView.class);
    target.companyInfoLayout = Utils.findRequiredViewAsType(source, R.id.company_info_layout, "field 'companyInfoLayout'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.company_auth_container, "field 'container'", FrameLayout.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_company_name, "field 'inputCompanyName'", EditText.class);
    target.inputCompanyLega = Utils.findRequiredViewAsType(source, R.id.input_company_lega, "field 'inputCompanyLega'", EditText.class);
    target.inputCompanyTel = Utils.findRequiredViewAsType(source, R.id.input_company_tel, "field 'inputCompanyTel'", EditText.class);
    target.inputCompanyAdress = Utils.findRequiredViewAsType(source, R.id.input_company_adress, "field 'inputCompanyAdress'", EditText.class);
    // One lookup serves both the field and the click handler. The message names both, for the
    // error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.show_company_license, "field 'showCompanyLicense' and method 'licenseClick'");
    target.showCompanyLicense = Utils.castView(view, R.id.show_company_license, "field 'showCompanyLicense'", ImageView.class);
    viewShowCompanyLicense = view;
    // Debounced, so a rapid double tap opens the photo picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licenseClick();
      }
    });
    target.licenseCameraLayout = Utils.findRequiredViewAsType(source, R.id.upload_company_license_cameralayout, "field 'licenseCameraLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_company_pic, "field 'showCompanyPic' and method 'companyPicClick'");
    target.showCompanyPic = Utils.castView(view, R.id.show_company_pic, "field 'showCompanyPic'", ImageView.class);
    viewShowCompanyPic = view;
    // Same pattern as the license image. Each handler passes its own slot through its click
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyPicClick();
      }
    });
    target.companyPicCameraLayout = Utils.findRequiredViewAsType(source, R.id.upload_company_pic_cameralayout, "field 'companyPicCameraLayout'", LinearLayout.class);
    // The description names only the method, since this view is not bound to a field.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onNextClick'");
    viewBtnNextStep = view;
    // Debounced, so a rapid double tap does not run the validation and the step switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the exception above.
    this.target = null;

    target.topBar = null;
    target.topProgress = null;
    target.personalTv = null;
    target.companyInfoLayout = null;
    target.container = null;
    target.inputCompanyName = null;
    target.inputCompanyLega = null;
    target.inputCompanyTel = null;
    target.inputCompanyAdress = null;
    target.showCompanyLicense = null;
    target.licenseCameraLayout = null;
    target.showCompanyPic = null;
    target.companyPicCameraLayout = null;

    // The listeners are removed last. Each one held the activity through the final target captured
    // by its anonymous class.
    viewShowCompanyLicense.setOnClickListener(null);
    viewShowCompanyLicense = null;
    viewShowCompanyPic.setOnClickListener(null);
    viewShowCompanyPic = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}

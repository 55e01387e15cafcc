/*
 * Binds LineInfoFragment's annotated fields to views found under a source view, and routes clicks
 * on the license image to companyLicenseOnclick. unbind undoes all of this. The constructor must
 * run before the fragment touches any bound field, and unbind may run only once per binding.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public class LineInfoFragment_ViewBinding implements Unbinder {
  private LineInfoFragment target;

  /**
   * The clicked view is kept so that unbind can detach its listener after the target's fields have
   * been cleared.
   */
  private View view2131756093;

  @UiThread
  public LineInfoFragment_ViewBinding(final LineInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of the wrong
    // class, so a layout change fails here rather than later.
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_company_name, "field 'inputCompanyName'", EditText.class);
    target.inputCompanyLega = Utils.findRequiredViewAsType(source, R.id.input_company_lega, "field 'inputCompanyLega'", EditText.class);
    target.inputCompanyTel = Utils.findRequiredViewAsType(source, R.id.input_company_tel, "field 'inputCompanyTel'", EditText.class);
    target.inputCompanyAdress = Utils.findRequiredViewAsType(source, R.id.input_company_adress, "field 'inputCompanyAdress'", EditText.class);
    target.uploadCompanyLicenseCameralayout = Utils.findRequiredViewAsType(source, R.id.line_upload_company_license_cameralayout, "field 'uploadCompanyLicenseCameralayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click target, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.line_show_company_licenseig, "field 'showCompanyLicenseig' and method 'companyLicenseOnclick'");
    target.showCompanyLicenseig = Utils.castView(view, R.id.line_show_company_licenseig, "field 'showCompanyLicenseig'", ImageView.class);
    view2131756093 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap opens the
    // photo popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyLicenseOnclick();
      }
    });
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineInfoFragment target = this.target;
    // A second call throws because target was already cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCompanyName = null;
    target.inputCompanyLega = null;
    target.inputCompanyTel = null;
    target.inputCompanyAdress = null;
    target.uploadCompanyLicenseCameralayout = null;
    target.showCompanyLicenseig = null;
    target.root_ll = null;

    // Removing the listener drops the click path back to the fragment, so the view no longer holds
    // a reference to it.
    view2131756093.setOnClickListener(null);
    view2131756093 = null;
  }
}

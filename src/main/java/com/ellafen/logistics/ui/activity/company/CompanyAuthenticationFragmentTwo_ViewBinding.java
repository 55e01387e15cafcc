/*
 * Connects the fragment's annotated fields and click handlers to the views under a given root
 * view, and removes that link in unbind. The constructor looks up each required id in source,
 * casts the view to its field type and assigns it on target. The five clickable views also get a
 * debouncing click listener that forwards to the matching fragment method. unbind may run only
 * once, after which this binding can't be reused.
 */
package com.ellafen.logistics.ui.activity.company;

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

public class CompanyAuthenticationFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a second unbind call then sees null and throws
   * IllegalStateException.
   */
  private CompanyAuthenticationFragmentTwo target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The two buttons have
   * no field on the fragment and are stored only here.
   */
  private View showPersonPicView;
  private View showIdPicView;
  private View personCardPicView;
  private View previousStepView;
  private View applyAuthenticationView;

  @UiThread
  public CompanyAuthenticationFragmentTwo_ViewBinding(final CompanyAuthenticationFragmentTwo target,
      View source) {
    this.target = target;

    // The description string is what Utils puts in its error when the id is missing from the
    // layout or the view has a different type.
    target.inputPersonName = Utils.findRequiredViewAsType(source, R.id.input_person_name, "field 'inputPersonName'", EditText.class);
    target.inputIdNumber = Utils.findRequiredViewAsType(source, R.id.input_person_id_number, "field 'inputIdNumber'", EditText.class);
    target.PersonCameralayout = Utils.findRequiredViewAsType(source, R.id.upload_person_cameralayout, "field 'PersonCameralayout'", LinearLayout.class);
    target.IdCameralayout = Utils.findRequiredViewAsType(source, R.id.upload_id_pic_cameralayout, "field 'IdCameralayout'", LinearLayout.class);
    target.personCardCameralayout = Utils.findRequiredViewAsType(source, R.id.upload_person_card_cameralayout, "field 'personCardCameralayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.show_person_btn_layout, "field 'btnLayout'", LinearLayout.class);
    View view;
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.show_person_pic, "field 'showPersonPic' and method 'personPicOnclick'");
    target.showPersonPic = Utils.castView(view, R.id.show_person_pic, "field 'showPersonPic'", ImageView.class);
    showPersonPicView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // photo window twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personPicOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_id_pic, "field 'showIdPic' and method 'idPicOnclick'");
    target.showIdPic = Utils.castView(view, R.id.show_id_pic, "field 'showIdPic'", ImageView.class);
    showIdPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idPicOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_person_card_pic, "field 'personCardPic' and method 'personCardPicOnclick'");
    target.personCardPic = Utils.castView(view, R.id.show_person_card_pic, "field 'personCardPic'", ImageView.class);
    personCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personCardPicOnclick();
      }
    });
    // Method-only binding: the view gets a click listener, but no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "method 'onClickPreviousStep'");
    previousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreviousStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_authentication, "method 'onClickApply'");
    applyAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first, and the null check detects a repeated
    // unbind.
    CompanyAuthenticationFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it drop its views once its view hierarchy is gone.
    target.inputPersonName = null;
    target.inputIdNumber = null;
    target.PersonCameralayout = null;
    target.IdCameralayout = null;
    target.personCardCameralayout = null;
    target.btnLayout = null;
    target.showPersonPic = null;
    target.showIdPic = null;
    target.personCardPic = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call into the fragment.
    showPersonPicView.setOnClickListener(null);
    showPersonPicView = null;
    showIdPicView.setOnClickListener(null);
    showIdPicView = null;
    personCardPicView.setOnClickListener(null);
    personCardPicView = null;
    previousStepView.setOnClickListener(null);
    previousStepView = null;
    applyAuthenticationView.setOnClickListener(null);
    applyAuthenticationView = null;
  }
}

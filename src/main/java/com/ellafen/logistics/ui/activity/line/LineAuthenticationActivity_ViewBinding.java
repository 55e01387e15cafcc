/*
 * Connects the activity's view fields to views found by id under a root view, and sends clicks on
 * four buttons to the activity's handler methods. The constructor binds everything at once,
 * failing fast if an id is missing or has the wrong type. unbind clears the fields and listeners
 * again and can run only once per binding.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class LineAuthenticationActivity_ViewBinding implements Unbinder {
  private LineAuthenticationActivity target;

  /**
   * Each of these keeps one clicked view so unbind can remove its listener.
   */
  private View view2131755448;

  private View view2131755449;

  private View view2131755451;

  private View view2131755452;

  @UiThread
  public LineAuthenticationActivity_ViewBinding(LineAuthenticationActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineAuthenticationActivity_ViewBinding(final LineAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_im_company_lega, "field 'btn_lega' and method 'onLegaClick'");
    target.btn_lega = Utils.castView(view, R.id.btn_im_company_lega, "field 'btn_lega'", Button.class);
    view2131755448 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onLegaClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_imnot_company_lega, "field 'btn_no_lega' and method 'onNoLegaClick'");
    target.btn_no_lega = Utils.castView(view, R.id.btn_imnot_company_lega, "field 'btn_no_lega'", Button.class);
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLegaClick();
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.line_authentication_topbar, "field 'topBar'", TopBar.class);
    target.top_progress = Utils.findRequiredViewAsType(source, R.id.line_authentication_progressone, "field 'top_progress'", ImageView.class);
    target.personal_tv = Utils.findRequiredViewAsType(source, R.id.line_authentication_personal_info_tv, "field 'personal_tv'", TextView.class);
    target.show_personal_ll = Utils.findRequiredViewAsType(source, R.id.show_person_btn_layout, "field 'show_personal_ll'", LinearLayout.class);
    target.show_company_ll = Utils.findRequiredViewAsType(source, R.id.line_btn_company_layout, "field 'show_company_ll'", LinearLayout.class);
    // These two buttons have only a handler and no field, and their views are kept so unbind can
    // clear the listeners.
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "method 'onPreviousClick'");
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_authentication, "method 'onApplyClick'");
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineAuthenticationActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the references between the activity and its views, including the click listeners
    // below.
    target.btn_lega = null;
    target.btn_no_lega = null;
    target.topBar = null;
    target.top_progress = null;
    target.personal_tv = null;
    target.show_personal_ll = null;
    target.show_company_ll = null;

    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131755451.setOnClickListener(null);
    view2131755451 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
  }
}

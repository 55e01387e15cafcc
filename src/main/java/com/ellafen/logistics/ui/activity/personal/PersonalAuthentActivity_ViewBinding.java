/*
 * Connects PersonalAuthentActivity's fields to the views in a source view and wires five click
 * listeners to its three click methods: both head photo views call clickHeadNo, both ID photo
 * views call clickIdNo, and the submit button calls clickAuth. The constructor does all lookups;
 * unbind reverses them by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.ellafen.logistics.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class PersonalAuthentActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private PersonalAuthentActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the other bound views need no
   * such field.
   */
  private View view2131755592;

  private View view2131755591;

  private View view2131755596;

  private View view2131755595;

  private View view2131755598;

  @UiThread
  public PersonalAuthentActivity_ViewBinding(PersonalAuthentActivity target) {
    // Uses the window's decor view, so every id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAuthentActivity_ViewBinding(final PersonalAuthentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edtId'", EditText.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // Clickable views are found and cast in two steps because the same view also gets a listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_upload_header, "field 'ivUploadHeader' and method 'clickHeadNo'");
    target.ivUploadHeader = Utils.castView(view, R.id.iv_upload_header, "field 'ivUploadHeader'", ImageView.class);
    view2131755592 = view;
    // The debouncing listener ignores clicks that arrive before the previous one's handling has
    // finished on the main thread, so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeadNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_upload_header, "field 'flUploadHeader' and method 'clickHeadNo'");
    target.flUploadHeader = Utils.castView(view, R.id.fl_upload_header, "field 'flUploadHeader'", FrameLayout.class);
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeadNo();
      }
    });
    target.tvIdImg = Utils.findRequiredViewAsType(source, R.id.tv_id_img, "field 'tvIdImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_id, "field 'ivUploadId' and method 'clickIdNo'");
    target.ivUploadId = Utils.castView(view, R.id.iv_upload_id, "field 'ivUploadId'", ImageView.class);
    view2131755596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIdNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_upload_id, "field 'flUploadId' and method 'clickIdNo'");
    target.flUploadId = Utils.castView(view, R.id.fl_upload_id, "field 'flUploadId'", FrameLayout.class);
    view2131755595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIdNo();
      }
    });
    // The same debouncing applies to the submit button that calls clickAuth.
    view = Utils.findRequiredView(source, R.id.btn_personal_auth, "field 'btnPersonalAuth' and method 'clickAuth'");
    target.btnPersonalAuth = Utils.castView(view, R.id.btn_personal_auth, "field 'btnPersonalAuth'", Button.class);
    view2131755598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuth();
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    target.topbar = null;
    target.tvName = null;
    target.edtName = null;
    target.tvId = null;
    target.edtId = null;
    target.tvHead = null;
    target.ivUploadHeader = null;
    target.flUploadHeader = null;
    target.tvIdImg = null;
    target.ivUploadId = null;
    target.flUploadId = null;
    target.btnPersonalAuth = null;
    target.llHeader = null;
    target.llId = null;

    // Removing the listeners drops their reference to the activity, which each one captured when
    // it was built.
    view2131755592.setOnClickListener(null);
    view2131755592 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
    view2131755596.setOnClickListener(null);
    view2131755596 = null;
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755598.setOnClickListener(null);
    view2131755598 = null;
  }
}

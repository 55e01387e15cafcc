/*
 * Connects PersonalInfoFragment's annotated fields to the views in its inflated layout and sends
 * taps on the three photo image views to the fragment's click handlers. unbind undoes all of this.
 * The constructor needs the layout already inflated in source, and unbind may run only once.
 */
package com.ellafen.logistics.ui.activity.line;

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

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  /**
   * These hold the three clickable views so that unbind can still detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131756020;

  private View view2131756023;

  private View view2131756026;

  @UiThread
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the layout must contain all nine views.
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.personal_root_ll, "field 'root_ll'", LinearLayout.class);
    target.inputPersonName = Utils.findRequiredViewAsType(source, R.id.input_person_name, "field 'inputPersonName'", EditText.class);
    target.inputIdNumber = Utils.findRequiredViewAsType(source, R.id.input_person_id_number, "field 'inputIdNumber'", EditText.class);
    target.PersonCameralayout = Utils.findRequiredViewAsType(source, R.id.upload_person_cameralayout, "field 'PersonCameralayout'", LinearLayout.class);
    target.IdCameralayout = Utils.findRequiredViewAsType(source, R.id.upload_id_pic_cameralayout, "field 'IdCameralayout'", LinearLayout.class);
    target.personCardCameralayout = Utils.findRequiredViewAsType(source, R.id.upload_person_card_cameralayout, "field 'personCardCameralayout'", LinearLayout.class);
    // The image view is first looked up as a plain view because it serves both as a field and as
    // the source of clicks.
    view = Utils.findRequiredView(source, R.id.show_person_pic, "field 'showPersonPic' and method 'personPicOnclick'");
    target.showPersonPic = Utils.castView(view, R.id.show_person_pic, "field 'showPersonPic'", ImageView.class);
    view2131756020 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one quick double tap opens the photo window once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personPicOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_id_pic, "field 'showIdPic' and method 'idPicOnclick'");
    target.showIdPic = Utils.castView(view, R.id.show_id_pic, "field 'showIdPic'", ImageView.class);
    view2131756023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idPicOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_person_card_pic, "field 'personCardPic' and method 'personCardPicOnclick'");
    target.personCardPic = Utils.castView(view, R.id.show_person_card_pic, "field 'personCardPic'", ImageView.class);
    view2131756026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personCardPicOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A second call throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the fragment's view tree be released while the fragment
    // object itself stays alive.
    target.root_ll = null;
    target.inputPersonName = null;
    target.inputIdNumber = null;
    target.PersonCameralayout = null;
    target.IdCameralayout = null;
    target.personCardCameralayout = null;
    target.showPersonPic = null;
    target.showIdPic = null;
    target.personCardPic = null;

    view2131756020.setOnClickListener(null);
    view2131756020 = null;
    view2131756023.setOnClickListener(null);
    view2131756023 = null;
    view2131756026.setOnClickListener(null);
    view2131756026 = null;
  }
}

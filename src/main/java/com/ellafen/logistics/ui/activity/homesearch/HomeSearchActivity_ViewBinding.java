/*
 * Finds the home search screen's views, stores them in the activity's fields and routes clicks on
 * the search delete button to clickDeleteSearch. The delete button is both a field and a click
 * source, so it is looked up once as a plain view, kept for unbind, and cast to ImageView for the
 * field. unbind clears every field, detaches that listener and drops the activity; a second call
 * throws.
 */
package com.ellafen.logistics.ui.activity.homesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

/**
 * Binds the home search screen: the search box, the four kind tabs and the result pager.
 */
public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View viewBtnSearchDelete;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Without an explicit root, lookups run over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivGoback = Utils.findRequiredViewAsType(source, R.id.iv_goback, "field 'ivGoback'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_delete, "field 'btnSearchDelete' and method 'clickDeleteSearch'");
    // The cast throws if the view under this id is not an ImageView.
    target.btnSearchDelete = Utils.castView(view, R.id.btn_search_delete, "field 'btnSearchDelete'", ImageView.class);
    viewBtnSearchDelete = view;
    // A tap that arrives before the previous tap's posted re-enable has run is dropped, so a quick
    // double tap calls clickDeleteSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteSearch();
      }
    });
    target.tvSearchDelete = Utils.findRequiredViewAsType(source, R.id.tv_search_delete, "field 'tvSearchDelete'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivGoback = null;
    target.edtName = null;
    target.btnSearchDelete = null;
    target.tvSearchDelete = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rgGroup = null;

    // Detaching the listener stops the button from holding a reference to the activity through the
    // anonymous listener.
    viewBtnSearchDelete.setOnClickListener(null);
    viewBtnSearchDelete = null;
  }
}

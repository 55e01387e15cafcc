/*
 * Binds the line list screen's views into LineListActivity fields and attaches debounced click
 * listeners for eight targets: back, map icon, list button, both city texts and three filter rows.
 * The three filter rows are only clicked, never stored in the activity, so they are kept only in
 * listener fields. unbind nulls the activity's eleven view fields and then detaches all eight
 * listeners; it may run only once.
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

public class LineListActivity_ViewBinding implements Unbinder {
  private LineListActivity target;

  /**
   * Each view-prefixed field holds a view that received a click listener, so unbind can remove it.
   */
  private View view2131755483;

  private View view2131755489;

  private View view2131755487;

  private View view2131755485;

  private View view2131755486;

  private View view2131755491;

  private View view2131755493;

  private View view2131755495;

  @UiThread
  public LineListActivity_ViewBinding(LineListActivity target) {
    // Uses the window's decor view as search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineListActivity_ViewBinding(final LineListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the back button is missing; the quoted text names both the field and the method,
    // for that error message.
    view = Utils.findRequiredView(source, R.id.list_topbar_left_button, "field 'left_btn' and method 'back'");
    target.left_btn = Utils.castView(view, R.id.list_topbar_left_button, "field 'left_btn'", ImageView.class);
    view2131755483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Stored only, with no listener attached here.
    target.shaixuan_ll = Utils.findRequiredViewAsType(source, R.id.line_list_shaixuan_ll, "field 'shaixuan_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_list_ditu_iv, "field 'ditu_iv' and method 'OndituClick'");
    target.ditu_iv = Utils.castView(view, R.id.line_list_ditu_iv, "field 'ditu_iv'", ImageView.class);
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OndituClick();
      }
    });
    // list_btn calls OnlistClick; map_btn, bound right after, gets no listener from this class.
    view = Utils.findRequiredView(source, R.id.list_topbar_list_btn, "field 'list_btn' and method 'OnlistClick'");
    target.list_btn = Utils.castView(view, R.id.list_topbar_list_btn, "field 'list_btn'", Button.class);
    view2131755489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnlistClick();
      }
    });
    target.map_btn = Utils.findRequiredViewAsType(source, R.id.list_topbar_map_btn, "field 'map_btn'", Button.class);
    target.list_topbar_ll = Utils.findRequiredViewAsType(source, R.id.list_topbar_ll, "field 'list_topbar_ll'", LinearLayout.class);
    // From and to city texts each open their own list method on tap.
    view = Utils.findRequiredView(source, R.id.line_list_from_city_tv, "field 'from_city_tv' and method 'fromCityList'");
    target.from_city_tv = Utils.castView(view, R.id.line_list_from_city_tv, "field 'from_city_tv'", TextView.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromCityList();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_list_to_city_tv, "field 'to_city_tv' and method 'toCityList'");
    target.to_city_tv = Utils.castView(view, R.id.line_list_to_city_tv, "field 'to_city_tv'", TextView.class);
    view2131755486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCityList();
      }
    });
    target.select_address_tv = Utils.findRequiredViewAsType(source, R.id.line_select_adress_tv, "field 'select_address_tv'", TextView.class);
    target.select_round_tv = Utils.findRequiredViewAsType(source, R.id.line_select_around_tv, "field 'select_round_tv'", TextView.class);
    target.select_star_tv = Utils.findRequiredViewAsType(source, R.id.line_select_star_level_tv, "field 'select_star_tv'", TextView.class);
    // Bound for its click alone, so only the method appears in the error text and no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.line_select_adress_ll, "method 'goCityList'");
    view2131755491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCityList();
      }
    });
    // Same pattern for the around filter row, calling clickRound.
    view = Utils.findRequiredView(source, R.id.line_select_around_ll, "method 'clickRound'");
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRound();
      }
    });
    // Same pattern for the star level row, calling clickStar.
    view = Utils.findRequiredView(source, R.id.line_select_star_level_ll, "method 'clickStar'");
    view2131755495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven activity fields so the activity no longer points at the unbound views.
    target.left_btn = null;
    target.shaixuan_ll = null;
    target.ditu_iv = null;
    target.list_btn = null;
    target.map_btn = null;
    target.list_topbar_ll = null;
    target.from_city_tv = null;
    target.to_city_tv = null;
    target.select_address_tv = null;
    target.select_round_tv = null;
    target.select_star_tv = null;

    // Each of the eight listeners captures the activity, so removing them lets the views stop
    // holding it.
    view2131755483.setOnClickListener(null);
    view2131755483 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755486.setOnClickListener(null);
    view2131755486 = null;
    view2131755491.setOnClickListener(null);
    view2131755491 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
  }
}

/*
 * Connects CompanyListActivity to its layout. The constructor looks up four required views by id
 * and stores them in the activity's fields, then routes clicks on three other views to
 * selectAdress, selectCarType and selectCarLong through debouncing listeners. unbind reverses this
 * and can succeed only once.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.ListTopBar;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  private View selectAdressView;
  private View selectCarTypeView;
  private View selectCarLongView;

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.company_list_topbar, "field 'topBar'", ListTopBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.company_map_select_tvadress, "field 'tvCity'", TextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.company_map_select_tvRoundStyle, "field 'tvRound'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.company_map_select_tvCarStar, "field 'tvStar'", TextView.class);
    // Each clickable view is kept in a field so that unbind can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.company_map_select_adress, "method 'selectAdress'");
    selectAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAdress();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_map_select_periphery, "method 'selectCarType'");
    selectCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarType();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_map_select_star, "method 'selectCarLong'");
    selectCarLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarLong();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvCity = null;
    target.tvRound = null;
    target.tvStar = null;

    // Removing the listeners stops late clicks from reaching the activity.
    selectAdressView.setOnClickListener(null);
    selectAdressView = null;
    selectCarTypeView.setOnClickListener(null);
    selectCarTypeView = null;
    selectCarLongView.setOnClickListener(null);
    selectCarLongView = null;
  }
}

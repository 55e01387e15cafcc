/*
 * Finds the query screen's title bar, banner image, order-number field and history list, and
 * stores them on the activity. It also hooks the query button to QueryActivity.query through a
 * debounced listener. The button is not a field of the activity, so it is kept here only so unbind
 * can remove its listener. unbind may be called once.
 */
package com.ellafen.logistics.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the order query screen and wires its query button.
 */
public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  private View viewTvQuery;

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target) {
    // Using the window's decor view as root covers every id in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryActivity_ViewBinding(final QueryActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.query_topbar, "field 'topBar'", TopBar.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.query_banner, "field 'ivBanner'", ImageView.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_query_history, "field 'rvHistory'", RecyclerView.class);
    // This view is looked up only for its click. The string names the method, for the error raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'query'");
    viewTvQuery = view;
    // Debounced, so rapid repeat taps before the main thread handles the first one do not send the
    // search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.topBar = null;
    target.ivBanner = null;
    target.etOrderNumber = null;
    target.rvHistory = null;

    // Detaching the listener drops the reference to the activity held by the anonymous class.
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
  }
}

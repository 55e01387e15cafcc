/*
 * Finds the picker's top bar and list in the activity's layout, stores them on the activity, and
 * nulls them again on unbind.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the picker's top bar and list.
 */
public class ChooseModelsActivity_ViewBinding implements Unbinder {
  private ChooseModelsActivity target;

  @UiThread
  public ChooseModelsActivity_ViewBinding(ChooseModelsActivity target) {
    // Searches the decor view, so it only works once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseModelsActivity_ViewBinding(ChooseModelsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing, so the layout ids must match.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_choose_models, "field 'topBar'", TopBar.class);
    target.rvModels = Utils.findRequiredViewAsType(source, R.id.rv_models, "field 'rvModels'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseModelsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvModels = null;
  }
}

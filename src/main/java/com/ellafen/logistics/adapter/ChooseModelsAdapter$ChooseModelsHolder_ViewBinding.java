/*
 * Binds the single model-name TextView of a vehicle-model row holder and clears it again on
 * unbind, which is allowed only once.
 */
package com.ellafen.logistics.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

public final class ChooseModelsAdapter$ChooseModelsHolder_ViewBinding implements Unbinder {
  private ChooseModelsAdapter.ChooseModelsHolder target;

  @UiThread
  public ChooseModelsAdapter$ChooseModelsHolder_ViewBinding(ChooseModelsAdapter.ChooseModelsHolder target,
      View source) {
    this.target = target;

    // Throws at once, naming tvModels, if tv_models is missing or is not a TextView.
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tvModels'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseModelsAdapter.ChooseModelsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModels = null;
  }
}

/*
 * Butter Knife binding that looks up the required rv_list RecyclerView under the given root for
 * PersonalMyOrderFragment and clears it in unbind().
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;

/**
 * Binds the list of PersonalMyOrderFragment.
 */
public class PersonalMyOrderFragment_ViewBinding implements Unbinder {
  private PersonalMyOrderFragment target;

  /**
   * A fragment has no window, so the root view must be passed in.
   */
  @UiThread
  public PersonalMyOrderFragment_ViewBinding(PersonalMyOrderFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMyOrderFragment target = this.target;
    // unbind() may run once; the next call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}

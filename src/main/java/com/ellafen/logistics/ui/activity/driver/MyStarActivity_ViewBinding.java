/*
 * Connects MyStarActivity's four view fields to the views with matching ids and sets them back to
 * null on unbind.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyStarActivity_ViewBinding implements Unbinder {
  private MyStarActivity target;

  @UiThread
  public MyStarActivity_ViewBinding(MyStarActivity target) {
    // The window's decor view is the root that all ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarActivity_ViewBinding(MyStarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name is used in that error message.
    target.topBarMyStar = Utils.findRequiredViewAsType(source, R.id.topBar_my_star, "field 'topBarMyStar'", TopBar.class);
    target.rlMyStar = Utils.findRequiredViewAsType(source, R.id.rl_my_star, "field 'rlMyStar'", RecyclerView.class);
    target.freshMyStar = Utils.findRequiredViewAsType(source, R.id.fresh_my_star, "field 'freshMyStar'", TwinklingRefreshLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.home_rating, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarMyStar = null;
    target.rlMyStar = null;
    target.freshMyStar = null;
    target.ratingBar = null;
  }
}

/*
 * Butter Knife binding for MyGoodsListActivity. It stores the views in the activity's fields,
 * forwards the check-all box state to checkAllClick and clicks on the OK text to onWholeClick, and
 * undoes all of it in unbind(). The two listener views are kept in fields so unbind() can detach
 * them.
 */
package com.ellafen.logistics.ui.activity.personal.memenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the views of MyGoodsListActivity, the check-all box and the integrate button.
 */
public class MyGoodsListActivity_ViewBinding implements Unbinder {
  private MyGoodsListActivity target;

  /**
   * Held only so unbind() can remove the listeners set on these views.
   */
  private View myGoodsEditCheckAllCbView;
  private View myGoodsEditOkTvView;

  @UiThread
  public MyGoodsListActivity_ViewBinding(MyGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsListActivity_ViewBinding(final MyGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both uses: the raw view gets the listener, and castView checks its class
    // before it goes into the field.
    view = Utils.findRequiredView(source, R.id.my_goods_edit_check_all_cb, "field 'checkall_cb' and method 'checkAllClick'");
    target.checkall_cb = Utils.castView(view, R.id.my_goods_edit_check_all_cb, "field 'checkall_cb'", CheckBox.class);
    myGoodsEditCheckAllCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the new checked state on. Android also fires this when the box is checked from
        // code, not only on taps.
        target.checkAllClick(p1);
      }
    });
    target.bottom_edit_ll = Utils.findRequiredViewAsType(source, R.id.bottom_edit_ll, "field 'bottom_edit_ll'", LinearLayout.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.my_goods_edit_ok_tv, "method 'onWholeClick'");
    myGoodsEditOkTvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onWholeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWholeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.checkall_cb = null;
    target.bottom_edit_ll = null;

    ((CompoundButton) myGoodsEditCheckAllCbView).setOnCheckedChangeListener(null);
    // Listeners are detached before the views are dropped, so the views stop keeping the activity
    // reachable.
    myGoodsEditCheckAllCbView = null;
    myGoodsEditOkTvView.setOnClickListener(null);
    myGoodsEditOkTvView = null;
  }
}

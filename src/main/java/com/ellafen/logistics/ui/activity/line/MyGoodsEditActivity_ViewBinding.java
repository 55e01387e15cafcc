/*
 * Binds MyGoodsEditActivity's views by id and routes the check-all box to checkAllClick and the
 * btn_whole button to onWholeClick. The constructor fills the target's fields from the source view
 * and keeps the two views that carry listeners. unbind may run only once; it clears the fields and
 * removes both listeners.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyGoodsEditActivity_ViewBinding implements Unbinder {
  private MyGoodsEditActivity target;

  private View checkAllView;
  private View wholeView;

  @UiThread
  public MyGoodsEditActivity_ViewBinding(MyGoodsEditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsEditActivity_ViewBinding(final MyGoodsEditActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing from the layout, naming the field in the
    // message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.my_goods_edit_rv, "field 'rvList'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.my_goods_edit_topbar, "field 'topBar'", TopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_goods_edit_check_all_cb, "field 'checkall_cb' and method 'checkAllClick'");
    target.checkall_cb = Utils.castView(view, R.id.my_goods_edit_check_all_cb, "field 'checkall_cb'", CheckBox.class);
    // Kept so unbind can remove the checked-change listener.
    checkAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkAllClick(p1);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_whole, "method 'onWholeClick'");
    wholeView = view;
    // The debouncing listener filters quick repeat clicks, so one tap does not run onWholeClick
    // twice.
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
    MyGoodsEditActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind call is detected.
    this.target = null;

    target.rvList = null;
    target.topBar = null;
    target.checkall_cb = null;
    target.refreshLayout = null;

    ((CompoundButton) checkAllView).setOnCheckedChangeListener(null);
    checkAllView = null;
    wholeView.setOnClickListener(null);
    wholeView = null;
  }
}

/*
 * Looks up the supply screen's top bar and goods list by id, stores them in the activity's fields
 * and sends clicks on the confirm button to the activity's supply method. The binding keeps the
 * activity and the button so that unbind can later clear both fields and detach the listener. It
 * must be created after the layout is set, because each lookup throws when its view is missing.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

/**
 * Binds the supply screen's top bar and goods list and routes the confirm button to supply().
 */
public class SupplyGoodsActivity_ViewBinding implements Unbinder {
  private SupplyGoodsActivity target;

  private View viewBtnSupply;

  @UiThread
  public SupplyGoodsActivity_ViewBinding(SupplyGoodsActivity target) {
    // The one-argument form searches the activity's whole window, using its decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyGoodsActivity_ViewBinding(final SupplyGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_supply_goods, "field 'topBar'", TopBar.class);
    target.rvSupplyGoods = Utils.findRequiredViewAsType(source, R.id.rv_supply_goods, "field 'rvSupplyGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_supply, "method 'supply'");
    viewBtnSupply = view;
    // A tap that arrives before the previous tap's posted re-enable has run is dropped, so a quick
    // double tap calls supply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvSupplyGoods = null;

    viewBtnSupply.setOnClickListener(null);
    viewBtnSupply = null;
  }
}

/*
 * Extends the order detail binding by a single field: the parent constructor binds the inherited
 * views first, then ll_line_goods is looked up, and unbind clears this class's field before
 * handing off to the parent's unbind.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.ui.activity.personal.myorder.MyPersonalOrderDetailActivity_ViewBinding;

public class LineGoodsDetailActivity_ViewBinding extends MyPersonalOrderDetailActivity_ViewBinding {
  private LineGoodsDetailActivity target;

  @UiThread
  public LineGoodsDetailActivity_ViewBinding(LineGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineGoodsDetailActivity_ViewBinding(LineGoodsDetailActivity target, View source) {
    super(target, source);

    // Keeps its own target reference apart from the parent's, so this class's unbind can detect a
    // second call on its own.
    this.target = target;

    target.ll_line_goods = Utils.findRequiredViewAsType(source, R.id.ll_line_goods, "field 'll_line_goods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_line_goods = null;

    super.unbind();
  }
}

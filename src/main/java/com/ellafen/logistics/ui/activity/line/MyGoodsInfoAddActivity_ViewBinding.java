/*
 * Connects MyGoodsInfoAddActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in a field of the activity. It also attaches click listeners that
 * forward taps to activity methods. Each view that carries a listener is also kept in a field of
 * this object, so unbind can later detach it. unbind then nulls the activity's fields and those
 * listeners, and it may be called only once per binding. The constructor runs on the UI thread and
 * needs the activity's layout already in place.
 */
package com.ellafen.logistics.ui.activity.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class MyGoodsInfoAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MyGoodsInfoAddActivity target;

  /**
   * Each view with a click listener is held in one of these fields only so that unbind can call
   * setOnClickListener(null) on it. The stored view is the same object the matching activity field
   * points to.
   */
  private View view2131755535;

  private View view2131755537;

  private View view2131755529;

  private View view2131755530;

  private View view2131755532;

  private View view2131755533;

  private View view2131755544;

  @UiThread
  public MyGoodsInfoAddActivity_ViewBinding(MyGoodsInfoAddActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsInfoAddActivity_ViewBinding(final MyGoodsInfoAddActivity target, View source) {
    this.target = target;

    // Scratch variable that is reused. Each clickable view is looked up once, cast into its
    // activity field, saved here for unbind and then given its listener.
    View view;
    // Throws if the id is absent or the view is not a TopBar, so a layout change shows up at bind
    // time rather than as a null field later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.whole_add_topbar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.whole_add_common_car_source_ll, "field 'add_common_car_source_ll' and method 'addCarSourceClick'");
    target.add_common_car_source_ll = Utils.castView(view, R.id.whole_add_common_car_source_ll, "field 'add_common_car_source_ll'", LinearLayout.class);
    view2131755535 = view;
    // Debouncing listener: after a handled click, taps that arrive before the main thread
    // re-enables clicks are dropped, so one double tap does not run addCarSourceClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCarSourceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.whole_add_common_car_source_show_ll, "field 'add_common_car_source_show_ll' and method 'showClick'");
    target.add_common_car_source_show_ll = Utils.castView(view, R.id.whole_add_common_car_source_show_ll, "field 'add_common_car_source_show_ll'", LinearLayout.class);
    view2131755537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClick();
      }
    });
    target.goods_name_et = Utils.findRequiredViewAsType(source, R.id.add_goods_name_et, "field 'goods_name_et'", EditText.class);
    target.goods_weight_et = Utils.findRequiredViewAsType(source, R.id.add_goods_weight_et, "field 'goods_weight_et'", EditText.class);
    target.goods_volume_et = Utils.findRequiredViewAsType(source, R.id.add_goods_volume_et, "field 'goods_volume_et'", EditText.class);
    target.goods_price_et = Utils.findRequiredViewAsType(source, R.id.add_goods_price_et, "field 'goods_price_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_goods_start_tv, "field 'goods_start_tv' and method 'add_goods_start_tv'");
    target.goods_start_tv = Utils.castView(view, R.id.add_goods_start_tv, "field 'goods_start_tv'", TextView.class);
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_goods_start_tv();
      }
    });
    // The arrow icon beside the start text calls the same add_goods_start_tv handler, so tapping
    // either view triggers the same action.
    view = Utils.findRequiredView(source, R.id.add_goods_right_icon_iv, "field 'right_icon_iv1' and method 'add_goods_start_tv'");
    target.right_icon_iv1 = Utils.castView(view, R.id.add_goods_right_icon_iv, "field 'right_icon_iv1'", ImageView.class);
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_goods_start_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_end_tv, "field 'goods_end_tv' and method 'add_goods_end_tv'");
    target.goods_end_tv = Utils.castView(view, R.id.add_goods_end_tv, "field 'goods_end_tv'", TextView.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_goods_end_tv();
      }
    });
    // In the same way, the second icon shares the add_goods_end_tv handler with the end text view.
    view = Utils.findRequiredView(source, R.id.add_goods_right_icon_iv2, "field 'right_icon_iv2' and method 'add_goods_end_tv'");
    target.right_icon_iv2 = Utils.castView(view, R.id.add_goods_right_icon_iv2, "field 'right_icon_iv2'", ImageView.class);
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_goods_end_tv();
      }
    });
    target.goods_remark_et = Utils.findRequiredViewAsType(source, R.id.add_goods_remark_et, "field 'goods_remark_et'", EditText.class);
    target.car_line_tv = Utils.findRequiredViewAsType(source, R.id.add_goods_car_source_line_tv, "field 'car_line_tv'", TextView.class);
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.add_goods_car_source_category_tv, "field 'category_tv'", TextView.class);
    target.car_info_tv = Utils.findRequiredViewAsType(source, R.id.add_goods_car_source_carinfo_tv, "field 'car_info_tv'", TextView.class);
    target.car_head_iv = Utils.findRequiredViewAsType(source, R.id.add_goods_car_source_head_iv, "field 'car_head_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.add_goods_car_source_username_tv, "field 'username_tv'", TextView.class);
    // The create-order button gets no activity field and only its listener is bound. The reference
    // kept here is the only handle unbind has to clear that listener.
    view = Utils.findRequiredView(source, R.id.add_goods_create_order_btn, "method 'createOrderClick'");
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsInfoAddActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be released apart from the activity
    // object.
    target.topBar = null;
    target.add_common_car_source_ll = null;
    target.add_common_car_source_show_ll = null;
    target.goods_name_et = null;
    target.goods_weight_et = null;
    target.goods_volume_et = null;
    target.goods_price_et = null;
    target.goods_start_tv = null;
    target.right_icon_iv1 = null;
    target.goods_end_tv = null;
    target.right_icon_iv2 = null;
    target.goods_remark_et = null;
    target.car_line_tv = null;
    target.category_tv = null;
    target.car_info_tv = null;
    target.car_head_iv = null;
    target.username_tv = null;

    // Detaching removes the anonymous listeners from the views; each of those listeners holds the
    // final target reference.
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}

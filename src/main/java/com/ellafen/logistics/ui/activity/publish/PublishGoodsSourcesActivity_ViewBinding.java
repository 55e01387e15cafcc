/*
 * Connects PublishGoodsSourcesActivity's annotated fields to views found under a source view, and
 * gives the clickable views listeners that call the activity's handler methods. The one-argument
 * constructor uses the activity window's decor view as the source. Each clickable view is also
 * kept in one of the view fields, so unbind can detach its listener. unbind then clears every
 * bound field and may run only once per instance.
 */
package com.ellafen.logistics.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;

public class PublishGoodsSourcesActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the unbind guard: it is non-null until unbind runs and null afterwards.
   */
  private PublishGoodsSourcesActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners; they are
   * never read anywhere else.
   */
  private View view2131755615;

  private View view2131755616;

  private View view2131755630;

  private View view2131755618;

  private View view2131755622;

  private View view2131755528;

  private View view2131755531;

  @UiThread
  public PublishGoodsSourcesActivity_ViewBinding(PublishGoodsSourcesActivity target) {
    // The decor view is the root of the activity window, so every id in the layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGoodsSourcesActivity_ViewBinding(final PublishGoodsSourcesActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup stops with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_topbar, "field 'topBar'", TopBar.class);
    target.car_length_tv = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_car_length_tv, "field 'car_length_tv'", TextView.class);
    target.car_type_tv = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_car_type_tv, "field 'car_type_tv'", TextView.class);
    // Views that also need a click handler are found once, cast for the field and kept in a view
    // field, so the same reference can be cleared later.
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_start_tv, "field 'start_tv' and method 'onStartClick'");
    target.start_tv = Utils.castView(view, R.id.publish_goods_sources_start_tv, "field 'start_tv'", TextView.class);
    view2131755615 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then forwards the click to the
    // matching activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_end_tv, "field 'end_tv' and method 'onEndClick'");
    target.end_tv = Utils.castView(view, R.id.publish_goods_sources_end_tv, "field 'end_tv'", TextView.class);
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    target.goods_name_et = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_goods_name_et, "field 'goods_name_et'", EditText.class);
    target.full_rb = Utils.findRequiredViewAsType(source, R.id.rb_full_car, "field 'full_rb'", RadioButton.class);
    target.single_rb = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'single_rb'", RadioButton.class);
    target.goods_type_tv = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_goods_type_tv, "field 'goods_type_tv'", TextView.class);
    target.weight_et = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_goods_weight_et, "field 'weight_et'", EditText.class);
    target.volume_et = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_goods_volume_et, "field 'volume_et'", EditText.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_goods_price_et, "field 'price_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_goods_remark_et, "field 'remark_et'", EditText.class);
    // The publish button's click goes to publish(), which validates the form before anything is
    // sent.
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_goods_publish_btn, "field 'publish_btn' and method 'publish'");
    target.publish_btn = Utils.castView(view, R.id.publish_goods_sources_goods_publish_btn, "field 'publish_btn'", Button.class);
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    // The time text view is bound with no handler, because taps are taken by its enclosing row
    // below.
    target.publishGoodsSourcesCarTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_goods_sources_car_time_tv, "field 'publishGoodsSourcesCarTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_car_time_ll, "field 'publishGoodsSourcesCarTimeLl' and method 'showSelectTimeDialog'");
    target.publishGoodsSourcesCarTimeLl = Utils.castView(view, R.id.publish_goods_sources_car_time_ll, "field 'publishGoodsSourcesCarTimeLl'", LinearLayout.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectTimeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_goods_type_ll, "field 'publishGoodsSourcesGoodsTypeLl' and method 'onGoodsTypeClick'");
    target.publishGoodsSourcesGoodsTypeLl = Utils.castView(view, R.id.publish_goods_sources_goods_type_ll, "field 'publishGoodsSourcesGoodsTypeLl'", LinearLayout.class);
    view2131755622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_car_length_ll, "field 'publishGoodsSourcesCarLengthLl' and method 'onCarLengthClick'");
    target.publishGoodsSourcesCarLengthLl = Utils.castView(view, R.id.publish_goods_sources_car_length_ll, "field 'publishGoodsSourcesCarLengthLl'", LinearLayout.class);
    view2131755528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarLengthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_goods_sources_car_type_ll, "field 'publishGoodsSourcesCarTypeLl' and method 'onCarTypeClick'");
    target.publishGoodsSourcesCarTypeLl = Utils.castView(view, R.id.publish_goods_sources_car_type_ll, "field 'publishGoodsSourcesCarTypeLl'", LinearLayout.class);
    view2131755531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTypeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGoodsSourcesActivity target = this.target;
    // A second call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to its views.
    target.topBar = null;
    target.car_length_tv = null;
    target.car_type_tv = null;
    target.start_tv = null;
    target.end_tv = null;
    target.goods_name_et = null;
    target.full_rb = null;
    target.single_rb = null;
    target.goods_type_tv = null;
    target.weight_et = null;
    target.volume_et = null;
    target.price_et = null;
    target.remark_et = null;
    target.publish_btn = null;
    target.publishGoodsSourcesCarTimeTv = null;
    target.publishGoodsSourcesCarTimeLl = null;
    target.publishGoodsSourcesGoodsTypeLl = null;
    target.publishGoodsSourcesCarLengthLl = null;
    target.publishGoodsSourcesCarTypeLl = null;

    // Removing each listener drops the reference from the view back to target held inside the
    // anonymous listener.
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
    view2131755528.setOnClickListener(null);
    view2131755528 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;
  }
}

/*
 * Fills CompanyGoodsDetailActivity's top bar, nine text views and tab layout from views found by
 * id, and resets those fields to null in unbind. Each lookup fails with an exception naming the
 * field if its view is missing or has another type. No click listeners are attached here; the
 * activity wires its own in initView.
 */
package com.ellafen.logistics.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.TopBar;
import com.flyco.tablayout.CommonTabLayout;

public class CompanyGoodsDetailActivity_ViewBinding implements Unbinder {
  private CompanyGoodsDetailActivity target;

  @UiThread
  public CompanyGoodsDetailActivity_ViewBinding(CompanyGoodsDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is bound before the activity's initView can use it. A field left unbound would be
   * null when topbar or stlTitleTab is called there.
   */
  @UiThread
  public CompanyGoodsDetailActivity_ViewBinding(CompanyGoodsDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_topbar, "field 'topbar'", TopBar.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_line, "field 'tvLine'", TextView.class);
    target.tvChanping = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_chanping, "field 'tvChanping'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvCankao = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_cankao, "field 'tvCankao'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_info, "field 'tvInfo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_tv_location, "field 'tvLocation'", TextView.class);
    target.stlTitleTab = Utils.findRequiredViewAsType(source, R.id.company_gooddetail_stl_title_tab, "field 'stlTitleTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and then cleared, so the fields below are still reachable while
    // a repeated unbind finds null and throws.
    this.target = null;

    target.topbar = null;
    target.tvReleaseTime = null;
    target.tvLine = null;
    target.tvChanping = null;
    target.tvCarType = null;
    target.tvYunfei = null;
    target.tvCankao = null;
    target.tvInfo = null;
    target.tvLocation = null;
    target.stlTitleTab = null;
  }
}

/*
 * Connects HomeFragment to its layout. The constructor looks up each view by id, stores it in the
 * fragment's fields and attaches debouncing click listeners that call the fragment's handler
 * methods. Each clickable view is also kept in its own field so that unbind can detach its
 * listener later. unbind clears the fragment's view fields and listeners and works once per
 * binding; a second call throws.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.MybannerView.MyBannerView;
import com.ellafen.logistics.widget.TaoBaoHeadLineView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Holds the fragment until unbind; a null target marks the binding as already cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131756069;

  private View view2131756055;

  private View view2131756056;

  private View view2131756057;

  private View view2131756061;

  private View view2131756064;

  private View view2131756059;

  private View view2131756058;

  private View view2131756060;

  private View view2131756062;

  private View view2131756063;

  private View view2131756068;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.taobaoHeadline = Utils.findRequiredViewAsType(source, R.id.fragment_taobao_headline_headline, "field 'taobaoHeadline'", TaoBaoHeadLineView.class);
    target.myBannerView = Utils.findRequiredViewAsType(source, R.id.home_bannerView, "field 'myBannerView'", MyBannerView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'myScrollView'", NestedScrollView.class);
    target.homeTopBar = Utils.findRequiredViewAsType(source, R.id.home_topbar, "field 'homeTopBar'", LinearLayout.class);
    target.MyrecyView = Utils.findRequiredViewAsType(source, R.id.home_tuijian_ry, "field 'MyrecyView'", RecyclerView.class);
    // The search row is both a field and a click target, so it is looked up once, cast to
    // LinearLayout and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'clickSearch'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131756069 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread,
    // which keeps a quick double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    target.homeUsername = Utils.findRequiredViewAsType(source, R.id.home_username, "field 'homeUsername'", TextView.class);
    target.home_search = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'home_search'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // Views bound only for clicks are not cast, because setOnClickListener is the only call they
    // need.
    view = Utils.findRequiredView(source, R.id.home_ganxian, "method 'ganxianOnclick'");
    view2131756055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ganxianOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_huoyuan, "method 'home_huoyuanOnclick'");
    view2131756056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home_huoyuanOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cheyuan, "method 'cheyuanOnclick'");
    view2131756057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cheyuanOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more, "method 'moreOnClick'");
    view2131756061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_baoxian, "method 'baoxianOnclick'");
    view2131756064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoxianOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_qiye, "method 'qiyeOnclick'");
    view2131756059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiyeOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chaxun, "method 'chaxunOnclick'");
    view2131756058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaxunOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dingwei, "method 'dingweiOnclick'");
    view2131756060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dingweiOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_luntan, "method 'luntanOnclick'");
    view2131756062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.luntanOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jifen, "method 'jifenOnclick'");
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jifenOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_zxing, "method 'scanning'");
    view2131756068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanning();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Stops a second unbind from running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so any later call fails the check above.
    this.target = null;

    target.taobaoHeadline = null;
    target.myBannerView = null;
    target.myScrollView = null;
    target.homeTopBar = null;
    target.MyrecyView = null;
    target.llSearch = null;
    target.homeUsername = null;
    target.home_search = null;
    target.refreshLayout = null;

    // Removing each listener stops taps on the old views from calling into the fragment after
    // unbind.
    view2131756069.setOnClickListener(null);
    view2131756069 = null;
    view2131756055.setOnClickListener(null);
    view2131756055 = null;
    view2131756056.setOnClickListener(null);
    view2131756056 = null;
    view2131756057.setOnClickListener(null);
    view2131756057 = null;
    view2131756061.setOnClickListener(null);
    view2131756061 = null;
    view2131756064.setOnClickListener(null);
    view2131756064 = null;
    view2131756059.setOnClickListener(null);
    view2131756059 = null;
    view2131756058.setOnClickListener(null);
    view2131756058 = null;
    view2131756060.setOnClickListener(null);
    view2131756060 = null;
    view2131756062.setOnClickListener(null);
    view2131756062 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756068.setOnClickListener(null);
    view2131756068 = null;
  }
}

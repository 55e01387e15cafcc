/*
 * Connects MeMenuFragment's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up twelve views in `source`, assigns them to the target's fields, and wires
 * three of them (settings icon, account-info text, login button) to the target's click methods.
 * The binding keeps its own references to those three clickable views so that `unbind` can detach
 * their listeners after it has nulled the target's fields.
 */
package com.ellafen.logistics.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.logistics.R;
import com.ellafen.logistics.widget.ScalBannerView.ScalBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Remembers the three clickable views separately because the target's fields are nulled first in
 * unbind, yet the listeners still have to be removed afterwards.
 */
public class MeMenuFragment_ViewBinding implements Unbinder {
  private MeMenuFragment target;

  private View ivSettingView;
  private View tvAccountInfoView;
  private View btnLoginView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from `source` or
   * the view has the wrong type, and the quoted field/method text is used in that error message.
   */
  @UiThread
  public MeMenuFragment_ViewBinding(final MeMenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'clickSetting'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // click has been processed, so one quick double tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    // Plain field bindings get no listener; they only need to be found and cast.
    target.iv_renzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'iv_renzheng'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_info, "field 'tvAccountInfo' and method 'clickAccountInfo'");
    target.tvAccountInfo = Utils.castView(view, R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
    tvAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccountInfo();
      }
    });
    target.llLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_layout, "field 'llLoginLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.scalBannerView = Utils.findRequiredViewAsType(source, R.id.scalbannerView, "field 'scalBannerView'", ScalBannerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickBtnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnLogin();
      }
    });
    target.llVisitors = Utils.findRequiredViewAsType(source, R.id.ll_visitors, "field 'llVisitors'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super. A second call finds target already null and
   * throws instead of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the already-cleared
    // check.
    this.target = null;

    target.ivSetting = null;
    target.iv_renzheng = null;
    target.civHead = null;
    target.tvName = null;
    target.ivRole = null;
    target.tvRoleName = null;
    target.tvAccountInfo = null;
    target.llLoginLayout = null;
    target.rvList = null;
    target.scalBannerView = null;
    target.btnLogin = null;
    target.llVisitors = null;

    // The views may outlive this binding, so the listeners holding the fragment are removed before
    // the references are dropped.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvAccountInfoView.setOnClickListener(null);
    tvAccountInfoView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}

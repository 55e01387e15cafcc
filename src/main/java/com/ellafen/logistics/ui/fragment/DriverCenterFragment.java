/*
 * Driver "center" screen with a banner carousel, a header that switches between visitor and
 * logged-in views, and a grid of menu entries. initView asks IMyBannerImpl for banner data, and
 * the presenter reports back through setBannerData, fail, showProgress and hideProgress. onResume
 * works out the role again from the stored user on every visit, so the header reflects a login or
 * logout done on another screen. Most menu handlers send visitors to LoginActivity. onDestroy
 * unsubscribes the presenter.
 */
package com.ellafen.logistics.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.BannerBean;
import com.ellafen.logistics.contract.ISysMsgModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IMyBannerImpl;
import com.ellafen.logistics.ui.activity.driver.AboutMeActivity;
import com.ellafen.logistics.ui.activity.driver.AccountInfoActivity;
import com.ellafen.logistics.ui.activity.driver.MyCollectionDrActivity;
import com.ellafen.logistics.ui.activity.driver.MyRouteActivity;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.driver.SettingActivity;
import com.ellafen.logistics.ui.activity.me.MyOrderActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.ScalBannerView.ScalBannerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DriverCenterFragment extends BaseFragment implements
        ScalBannerView.OnBannerItemClickListener, ISysMsgModule.MyBannerView {
    @BindView(R.id.scalbanner_view)
    ScalBannerView scalBannerView;
    @BindView(R.id.ll_visitors)
    LinearLayout llVisitors;
    @BindView(R.id.image_header)
    CircleImageView imageHeader;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.image_renzhen)
    ImageView imageRenzhen;
    @BindView(R.id.ll_login_layout)
    LinearLayout llLoginLayout;
    private IMyBannerImpl iMyBanner;
    private List<BannerBean> bannerList;
    /**
     * Set again on every onResume and used only for the header layout; the menu handlers call
     * getRole instead.
     */
    private int roleType = 13;//角色：13 游客，2 司机

    @Override
    protected void initView() {
        //请求轮播图
        bannerList = new ArrayList<>();
        iMyBanner = new IMyBannerImpl(this);
        RequestBean params = new RequestBean();
        // The request carries the current user's uid from getUID.
        params.addParams("uid", getUID());
        iMyBanner.getBannerData(params, true);
        scalBannerView.setOnBannerItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored user with an id of 1 or more counts as a driver; a missing user or an id below
        // 1 counts as a visitor.
        if (getAppUserBean()!=null&&getAppUserBean().getId()>=1){
            roleType=2;
        }else {
            roleType=13;
        }
        // The field is compared with BaseFragment.RoleType constants. If those differ from 13 and
        // 2, neither branch runs and both layouts keep their previous visibility.
        if (roleType == BaseFragment.RoleType.VISITORS) {
            llVisitors.setVisibility(View.VISIBLE);
            llLoginLayout.setVisibility(View.GONE);
        } else if (roleType == BaseFragment.RoleType.DRIVER) {
            llVisitors.setVisibility(View.GONE);
            llLoginLayout.setVisibility(View.VISIBLE);

            // The image URL is BaseUrl.BASEIMGURL followed by the stored header path; default1 is
            // shown while loading and on failure.
            Glide.with(mActivity).load(BaseUrl.BASEIMGURL+getAppUserBean().getHeader()).dontAnimate().placeholder(R.mipmap.default1).error(R.mipmap.default1).into(imageHeader);

            // An empty username leaves tvDriverName with its previous text.
            if (!TextUtils.isEmpty(getAppUserBean().getUsername())){
                tvDriverName.setText(""+getAppUserBean().getUsername());
            }

            // isAuth takes precedence. Otherwise status 0 shows the unauthenticated icon, 1 shows
            // the in-progress icon, and any other value, for example 2, shows the authenticated
            // icon.
            if (isAuth()){
                imageRenzhen.setImageResource(R.mipmap.img_authed);
            }else {
                if (getAppUserBean().getStatus()==0) {
                    imageRenzhen.setImageResource(R.mipmap.img_unauth);
                } else if (getAppUserBean().getStatus()==1){
                    imageRenzhen.setImageResource(R.mipmap.img_authing);
                }else {
                    imageRenzhen.setImageResource(R.mipmap.img_authed);
                }
            }

        }
    }

    @OnClick(R.id.ll_login_layout)
    public void clickBtnLogin(){
        //登录
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_driver_center;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(int position) {
        //点击了轮播图
    }

    @Override
    public void setPresenter(ISysMsgModule.MyBannerPresenter presenter) {

    }

    /**
     * Closes any progress dialog opened by showProgress before showing the error as a toast.
     */
    @Override
    public void fail(String msg) {
        closeProgressDialog();
        ToastUtil.showToast(mActivity, msg);

    }

    @Override
    public void loadfail(int... type) {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        closeProgressDialog();
    }

    /**
     * A null response or null data keeps the current list. An empty list replaces bannerList but
     * does not update the banner view. The unchecked cast expects the data to be a list of
     * BannerBean, and the banner is laid out using the screen width from ActivityUtils.getWidth.
     */
    @Override
    public void setBannerData(ResponseData response) {
        if (response == null || response.getData() == null) {
            return;
        }
        bannerList = (List<BannerBean>) response.getData();
        if (bannerList.size() >= 1) {
            scalBannerView.setList(bannerList, ActivityUtils.getWidth());
        }
    }
    /**
     * Visitors, as reported by getRole, are sent to LoginActivity instead of the settings screen.
     */
    @OnClick(R.id.ll_setting)
    public void goSetting(){
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            ActivityUtils.startActivity(SettingActivity.class);
        }
    }
    @OnClick(R.id.ll_myroute)
    public void goMyRoute(){
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            ActivityUtils.startActivity(MyRouteActivity.class);
        }
    }
    @OnClick(R.id.ll_myorder)
    public void goMyOrder(){
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            ActivityUtils.startActivity(MyOrderActivity.class);
        }
    }
    /**
     * Unlike the other menu entries, account info opens without a role check, so visitors reach it
     * too.
     */
    @OnClick(R.id.ll_driver_center)
    public void goAccount(){
        ActivityUtils.startActivity(AccountInfoActivity.class);
    }

    @OnClick(R.id.ll_mycollect)
    public void goMyCollect(){
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            ActivityUtils.startActivity(MyCollectionDrActivity.class);
        }
    }

    @OnClick(R.id.ll_aboutme)
    public void goAboutMe(){
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            ActivityUtils.startActivity(AboutMeActivity.class);
        }
    }

    @OnClick(R.id.ll_mystar)
    public void goMyStar(){
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            Bundle bundle=new Bundle();
            // Passes the user's own uid as otherUid. Integer.parseInt throws NumberFormatException
            // if getUID is not a decimal integer.
            bundle.putInt("otherUid",Integer.parseInt(getUID()));
            ActivityUtils.startActivity(MyStarActivity.class,bundle);
        }
    }

    /**
     * 保险
     */
    @OnClick(R.id.ll_baoxian)
    public void goBaoxian(){
        // Logged-in users get a notice dialog instead of a screen; its confirm callback is empty,
        // so confirming triggers no action here.
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            showChooseDialog("很抱歉，该版块正在筹建中，尽情期待",new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
        }
    }
    /**
     * 论坛
     */
    @OnClick(R.id.ll_luntan)
    public void goLuntan(){
        // Same pattern as goBaoxian: a login redirect for visitors, otherwise a notice dialog with
        // an empty confirm callback.
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            showChooseDialog("很抱歉，该版块正在筹建中，尽情期待",new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
        }
    }
    /**
     * 我的积分
     */
    @OnClick(R.id.ll_my_account)
    public void goJifen(){
        // Same visitor redirect and notice dialog as goBaoxian and goLuntan.
        if (getRole()==BaseFragment.RoleType.VISITORS){
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            showChooseDialog("很抱歉，该版块正在筹建中，尽情期待",new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {

                }
            });
        }
    }
    /**
     * The presenter is null only if initView never ran, hence the check before unsubscribing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iMyBanner != null) {
            iMyBanner.unsubscribe();
        }
    }

}

/*
 * Base for the app's fragments: it inflates and binds a subclass layout, then runs lazyLoad at
 * most once per view while the fragment is visible, and resets that state when the view is
 * destroyed. It also supplies shared helpers: confirm dialogs, a reusable loading dialog and
 * pull-to-refresh setup. It reads the logged-in user, stored as JSON in preferences, to decide
 * role, verification status, dialing, chat and login prompts. Each user query parses that JSON
 * again, so results follow whatever was last saved.
 */
package com.ellafen.logistics.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.huaxin.ChatActivty;
import com.ellafen.logistics.ui.activity.company.CompanyAuthenticationActivity;
import com.ellafen.logistics.ui.activity.driver.DriverCertificationActivity;
import com.ellafen.logistics.ui.activity.line.LineAuthenticationActivity;
import com.ellafen.logistics.ui.activity.personal.PersonalAuthentActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before attachment; the dialog helpers and initSwipe depend on
     * it.
     */
    protected Activity mActivity;
    //标志位，标志已经初始化完成
    protected boolean isInit = false;
    /**
     * True once lazyLoad has run for the current view; onDestroyView clears it so a recreated view
     * loads again.
     */
    protected boolean isLoad = false;
    /**
     * Root view returned by onCreateView, kept for getContentView and findViewById.
     */
    private View view;
    /**
     * Built on the first showProgressDialog and reused afterwards, so every show and close acts on
     * the same dialog instance.
     */
    private BaseNiceDialog niceProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    protected void showCallDialog(String phone, ComfirmDialog.DialogListener listener) {
        // Shows cancel and dial buttons; what happens on confirm is left to the listener.
        ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_phone_goto), "取消", "拨打", listener);
        comfirmDialog.show();
    }


    protected void showChooseDialog(String str, ComfirmDialog.DialogListener listener) {
        // Same confirm dialog, with the caller's text and cancel/confirm buttons.
        ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, str, "取消", "确定", listener);
        comfirmDialog.show();
    }


    public void showDialogWarn(String msg, ComfirmDialog.DialogListener listener) {
        // Uses the constructor without button labels, so the dialog's own default labels apply.
        ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, msg, listener);
        comfirmDialog.show();
    }
    /**
     * Role codes compared against UserBean.getRole; VISITORS matches the 13 that getRole returns
     * when no user is stored.
     */
    public interface RoleType {
        int PERSONAL = 1;
        int DRIVER=2;
        int LINE=3;
        int COMPANY=4;
        int VISITORS=13;
    }

    public interface UploadType{
        int LICENSE=1;
        int PERSONAL_HEAD=2;
        int IDENTITY_CARD=3;
        int PERSONAL_CARD=4;
    }

    /**
     * 初始化布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // layout id comes from the subclass.
        view = inflater.inflate(setContentView(), container, false);
        // Binding must happen before initView so subclasses can use the injected views there.
        ButterKnife.bind(this, view);
        // isInit must be true before the load check at the end, otherwise a fragment already
        // visible when its view is created would never run lazyLoad.
        isInit = true;
        initView();

        /**初始化的时候去加载数据 */
        isCanLoadData();
        return view;
    }

    protected void initSwipe(TwinklingRefreshLayout refreshlayout) {
        // Each call creates a new ProgressLayout, so calling this again replaces the header.
        ProgressLayout header = new ProgressLayout(mActivity);
        refreshlayout.setHeaderView(header);
        refreshlayout.setFloatRefresh(true);
        refreshlayout.setOverScrollRefreshShow(false);
        refreshlayout.setHeaderHeight(100);//刷新头的高
        refreshlayout.setMaxHeadHeight(140);//展开的最大头部高度
        refreshlayout.setOverScrollHeight(0);
        // Load-more is turned on for every layout set up here; a list that cannot page must turn
        // it off after this call.
        refreshlayout.setEnableLoadmore(true);
        header.setColorSchemeResources(R.color.Blue, R.color.Orange, R.color.Yellow, R.color.Green);
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 停止加载
     */
    protected void stopLoad() {
    }

    /**
     * fragment是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The system may call this before onCreateView; isInit is still false then, so the check
        // does nothing and loading waits for onCreateView.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 是否可以加载数据
     * 可见 && 初始化完成 && 没有加载过
     * 懒加载的核心
     */
    private void isCanLoadData() {
        // Trace: the first check with visible true and isLoad false runs lazyLoad; any later check
        // with isLoad true, whether visible or hidden, falls to the else branch and calls
        // stopLoad.
        if (isInit) {  //view初始化完成
            if (getUserVisibleHint() && !isLoad) {
                lazyLoad();
                // The flag is set only after lazyLoad returns, so a lazyLoad that throws is tried
                // again on the next check.
                isLoad = true;
            } else {
                if (isLoad) {
                    stopLoad();
                }
            }
        }
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 布局载入
     *
     * @return
     */
    protected abstract int setContentView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset because the bound views are gone; the next onCreateView reruns
        // initView and, if the fragment is visible, lazyLoad.
        isInit = false;
        isLoad = false;
    }

    protected View getContentView() {
        return view;
    }

    protected <T extends View> T findViewById(int id) {
        // Valid only after onCreateView has run; before that getContentView returns null and this
        // throws NullPointerException.
        return getContentView().findViewById(id);
    }

    public void showProgressDialog(String msg) {
        // The dialog is added as a child fragment whose tag is this fragment's simple class name.
        if (niceProgressDialog == null) {
            niceProgressDialog = NiceDialog.init()
                    .setLayoutId(R.layout.widget_loading_layout)
                    .setWidth(110)
                    .setHeight(110)
                    .setOutCancel(true)
                    .setDimAmount(0.4f);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(niceProgressDialog, getClass().getSimpleName());
            // commitAllowingStateLoss lets the add go through even after onSaveInstanceState,
            // where commit would throw IllegalStateException.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            if (niceProgressDialog.isAdded()) {
                niceProgressDialog.dismissAllowingStateLoss();
            } else {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(niceProgressDialog, getClass().getSimpleName());
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }


    public void closeProgressDialog() {
        // Does nothing if the dialog was never shown.
        if (niceProgressDialog != null) {
            niceProgressDialog.dismissAllowingStateLoss();
        }
    }



    public UserBean getAppUserBean() {
        UserBean appUserBean = null;
        try
        {
            Gson gson=new Gson();
            // Reads the JSON saved under the key appUserBean; any parse failure is swallowed and
            // yields null, which callers treat as no logged-in user.
            appUserBean=gson.fromJson((String) SPUtils.get(getActivity(),"appUserBean",""),UserBean.class);
        } catch (Exception ignored) {
        }
        return appUserBean;
    }



    public void mRequestPermission() {
        // Requests fine location only when it is not yet granted; the result of the request is not
        // handled here.
        if (!AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            AndPermission.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            // Skips the rationale dialog while the activity is finishing, so no
                            // dialog is shown on a closing window.
                            if (!getActivity().isFinishing())
                                AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    }).send();
        }
    }


    /**
     * 打电话
     *
     * @param mobile
     */
    protected void callPhone(String mobile) {
        // Blocks dialing your own number; mobile must be non-null whenever a stored user has a
        // phone, because equals is called on it.
        if (getAppUserBean() != null && getAppUserBean().getPhone() != null && mobile.equals(getAppUserBean().getPhone())) {
            ToastUtil.showToast(mActivity, "自己不能打电话给自己");
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // the user still presses call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 获取登录类型
     *
     * @return 13 未登录（游客）
     */
    protected int getRole() {
        // No stored user means visitor, so the 13 here equals RoleType.VISITORS.
        if(getAppUserBean()==null){
            return  13;
        }else {
            return getAppUserBean().getRole();
        }

    }

    /**
     * 登录状态是否成功
     *
     * @return
     */
    public boolean isAuth() {
        // Status 3 is the verified state, matching the success message in getAuthMsg.
        if (getAppUserBean() != null && getAppUserBean().getStatus() == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取用户ID
     *
     * @return
     */
    public String getUID() {
        UserBean authInfoBean = getAppUserBean();
        if (authInfoBean == null) {
            // "0" stands for no user; sendMessage compares ids as strings against this value.
            return "0";
        } else {
            return authInfoBean.getId() + "";
        }
    }

    public int getAuthStatus() {
        // No user reports status 0, the same as unverified, so showAuthDialog sends visitors to
        // the login screen.
        return getAppUserBean() != null ? getAppUserBean().getStatus() : 0;
    }

    public String getAuthMsg() {
        String msg = null;
        // Statuses 0 to 4 map to not verified, under review, account disabled, verified and
        // verification failed; any other status leaves msg null.
        if (getAuthStatus() == 0) {
            msg = "很抱歉，您还未认证，请先前去实名认证";
        } else if (getAuthStatus() == 1) {
            msg = "很抱歉，认证还在审核中，暂时无法查看";
        } else if (getAuthStatus() == 2) {
            msg = "很抱歉，您的账号已被禁用，请联系客服电话400－0123-456";
        } else if (getAuthStatus() == 3) {
            msg = "恭喜你，您的身份审核认证成功，您将可以体验更多的产品功能";
        } else if (getAuthStatus() == 4) {
            msg = "很抱歉，认证失败";
        }
        return msg;
    }

    public void showAuthDialog() {
        ComfirmDialog comfirmDialog = new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, getAuthMsg(), new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // The status is read again when the button is pressed, not when the dialog opened.
                if (getAuthStatus() == 0) {
                    int roleType = getRole();
                    // Roles 1 to 4 open their matching verification screen; any other role,
                    // including visitor 13, opens login.
                    if (roleType == RoleType.PERSONAL) {//个人
                        //个人人认证
                        ActivityUtils.startActivity(mActivity, PersonalAuthentActivity.class);
                    } else if (roleType == RoleType.LINE) {
                        //线路认证
                        ActivityUtils.startActivity(mActivity, LineAuthenticationActivity.class);
                    } else if (roleType == RoleType.COMPANY)  {
                        //企业认证
                        ActivityUtils.startActivity(mActivity, CompanyAuthenticationActivity.class);
                    } else if (roleType == RoleType.DRIVER)  {
                        //司机认证
                        ActivityUtils.startActivity(mActivity, DriverCertificationActivity.class);
                    }else {
                        //游客
                        ActivityUtils.startActivity(mActivity, LoginActivity.class);
                    }
                } else if (getAuthStatus() == 2) {
                    // A disabled account (status 2) dials the support number given in that
                    // status's message; other statuses only close the dialog.
                    callPhone("4000123456");
                }
            }
        });
        comfirmDialog.show();
    }

    public void showWarnAuth(String msg) {
        // Informational only: confirming does nothing beyond closing the dialog.
        new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, msg, new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {

            }
        }).show();
    }


    /**
     * Description：发起登录
     */
    public void showLogin(String msg) {
        new ComfirmDialog(mActivity, R.style.custom_dialog, R.layout.dialog_layout, msg, new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // Confirming opens the login screen.
                ActivityUtils.startActivity(LoginActivity.class);
            }
        }).show();
    }

    /**
     * 发起聊天
     */
    protected void sendMessage(int userId,String name,String urlimage) {
          String myUserId="" + userId;
          // Example: userId 42 becomes "42"; if the stored user's id is also 42, the toast shows
          // instead of opening chat. With no stored user getUID is "0", so userId 0 is treated as
          // yourself.
          if(myUserId.equals(getUID())){
              ToastUtil.showToast(mActivity, "不能和自己聊天");
          }else {
              // The peer id is passed as a string extra, along with the nickname and avatar url.
              Intent intent = new Intent(mActivity, ChatActivty.class);
              intent.putExtra("ChatUserId","" +userId);
              intent.putExtra("nickname",name);
              intent.putExtra("avatar",urlimage);
              startActivity(intent);
          }
    }

}

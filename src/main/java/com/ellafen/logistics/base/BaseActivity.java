/*
 * Base for the app's screens. onCreate sets the subclass layout, binds ButterKnife views and calls
 * initView, in that order. The logged-in user is stored as Gson JSON under the "appUserBean" key
 * through SPUtils. Every role, id and auth-status helper re-reads and re-parses that entry on each
 * call. updatePublishAuth refreshes the stored auth status from the server, and the auth dialogs
 * use that status to choose a message and a next step. Shared helpers cover confirm dialogs, the
 * loading dialog, refresh-layout setup, dialing, chat and sharing.
 */
package com.ellafen.logistics.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CheckAuthBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.huaxin.ChatActivty;
import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.ui.activity.company.CompanyAuthenticationActivity;
import com.ellafen.logistics.ui.activity.driver.DriverCertificationActivity;
import com.ellafen.logistics.ui.activity.line.LineAuthenticationActivity;
import com.ellafen.logistics.ui.activity.personal.PersonalAuthentActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.SharePopWindow;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 所有页面的基类：布局、ButterKnife、用户信息、认证与登录对话框、加载框、刷新、打电话、聊天、分享
 */
public abstract class BaseActivity extends AppCompatActivity {

    //当前显示的页面
    public static Activity activity;
    //为true时，每次回到页面向服务器更新认证状态
    protected boolean isUpdateStatusAuth = false;
    /**
     * This dialog is created on the first showProgressDialog and reused after that. Each show adds
     * it as a fragment only when it is not already added.
     */
    private BaseNiceDialog niceProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This field is set here and again in onResume, so it points to the activity most recently
        // created or resumed.
        activity = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, since ButterKnife looks views up in the inflated
        // layout. It must also come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        // The status is refreshed only in subclasses that set isUpdateStatusAuth, and only when a
        // user is logged in. Passing null means nothing runs after the refresh.
        if (isUpdateStatusAuth && getAppUserBean() != null) {
            updatePublishAuth(null);
        }
    }

    /**
     * 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView();

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 向服务器查询认证状态，存入当前用户后再执行 next
     */
    protected void updatePublishAuth(final Runnable next) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        ApiManager.getApiService().checkAuth(requestBean.getBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<CheckAuthBean>>() {
                    @Override
                    public void accept(ResponseData<CheckAuthBean> responseData) throws Exception {
                        // The user is read again when the response arrives, so a user who logged
                        // out meanwhile is not written back.
                        UserBean userBean = getAppUserBean();
                        // The status is updated only when the code is "200" and data is present.
                        // Any other reply leaves the stored user unchanged.
                        if (userBean != null && "200".equals(responseData.getCode()) && responseData.getData() != null) {
                            userBean.setStatus(responseData.getData().getStatus());
                            setAppUser(userBean);
                        }
                        // next runs after success and failure alike, so callers can rely on it to
                        // continue with whatever status is stored.
                        if (next != null) {
                            next.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error skips the update but still continues with next.
                        if (next != null) {
                            next.run();
                        }
                    }
                });
    }

    protected void showCallDialog(String phone, ComfirmDialog.DialogListener listener) {
        ComfirmDialog comfirmDialog = new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_phone_goto), "取消", "拨打", listener);
        comfirmDialog.show();
    }

    /**
     * 拨打电话前确认，显示号码
     */
    protected void showCallDialog(boolean isFirstCall, String phone, ComfirmDialog.DialogListener listener) {
        // This overload shows the phone number as the dialog's second line of text.
        new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, UIUtils.getString(R.string.dialog_phone_goto), phone, "取消", "拨打", listener).show();
    }

    /**
     * 角色图标，已设置边界
     */
    protected Drawable getRoleIcon(int role) {
        Drawable drawable = UIUtils.getDrawable(StringParamUtils.getRoleResId(role));
        // Bounds equal to the intrinsic size let the drawable be drawn where no layout sizes it,
        // for example as a TextView compound drawable set with setCompoundDrawables.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    protected void showChooseDialog(Context context, String str, ComfirmDialog.DialogListener listener) {
        // The dialog is built on the given context rather than this activity, with cancel and
        // confirm labels.
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, R.style.custom_dialog, R.layout.dialog_layout, str, "取消", "确定", listener);
        comfirmDialog.show();
    }

    public void showDialogWarn(String msg, ComfirmDialog.DialogListener listener) {
        // This dialog constructor takes only the message and the listener, so its buttons are the
        // dialog's own defaults.
        ComfirmDialog comfirmDialog = new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, msg, listener);
        comfirmDialog.show();
    }

    /**
     * Configures a floating ProgressLayout header cycling four colors. Over-scroll refresh is off,
     * and load-more is turned on here for every caller.
     */
    protected void initSwipe(TwinklingRefreshLayout refreshlayout) {
        ProgressLayout header = new ProgressLayout(this);
        refreshlayout.setHeaderView(header);
        refreshlayout.setFloatRefresh(true);
        refreshlayout.setOverScrollRefreshShow(false);
        refreshlayout.setHeaderHeight(100);//刷新头的高
        refreshlayout.setMaxHeadHeight(140);//展开的最大头部高度
        refreshlayout.setOverScrollHeight(0);
        refreshlayout.setEnableLoadmore(true);
        header.setColorSchemeResources(R.color.Blue, R.color.Orange, R.color.Yellow, R.color.Green);
    }

    public void showProgressDialog(String msg) {
        if (niceProgressDialog == null) {
            // The loading box is 110 by 110, closes on an outside touch and dims the screen behind
            // it to 0.4.
            niceProgressDialog = NiceDialog.init()
                    .setLayoutId(R.layout.widget_loading_layout)
                    .setWidth(110)
                    .setHeight(110)
                    .setOutCancel(true)
                    .setDimAmount(0.4f);
        }
        // isAdded keeps the same fragment from being added twice when show is called again before
        // close.
        if (!niceProgressDialog.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(niceProgressDialog, getClass().getSimpleName());
            // commitAllowingStateLoss lets the add go through even after onSaveInstanceState,
            // where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
            // The add is applied at once, so isAdded is already true for an immediate
            // closeProgressDialog or a second show.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    public void closeProgressDialog() {
        // Does nothing if the dialog was never created or is not currently added.
        if (niceProgressDialog != null && niceProgressDialog.isAdded()) {
            niceProgressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 当前登录用户，未登录为null
     */
    public UserBean getAppUserBean() {
        UserBean appUserBean = null;
        try {
            // The entry is parsed fresh on every call, so what setAppUser saved shows up at the
            // next read. Any parse exception is swallowed, and the method returns null as for a
            // guest.
            appUserBean = new Gson().fromJson((String) SPUtils.get(this, "appUserBean", ""), UserBean.class);
        } catch (Exception ignored) {
        }
        return appUserBean;
    }

    /**
     * 保存当前登录用户
     */
    public void setAppUser(UserBean userBean) {
        // This replaces the whole stored user with no merge, so callers pass a full bean, as
        // updatePublishAuth does after reading and editing it.
        SPUtils.put(this, "appUserBean", new Gson().toJson(userBean));
    }

    public void mRequestPermission() {
        // Fine location is requested only when it is not yet granted.
        if (!AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AndPermission.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            // The rationale dialog is skipped while the activity is finishing, so
                            // no dialog is opened on a closing window.
                            if (!isFinishing())
                                AndPermission.rationaleDialog(BaseActivity.this, rationale).show();
                        }
                    }).send();
        }
    }

    /**
     * 打电话
     */
    protected void callPhone(String mobile) {
        // Calling the user's own stored phone number gives a toast instead of opening the dialer.
        if (getAppUserBean() != null && getAppUserBean().getPhone() != null && mobile.equals(getAppUserBean().getPhone())) {
            ToastUtil.showToast(this, "自己不能打电话给自己");
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 获取登录类型
     *
     * @return 13 未登录（游客）
     */
    public int getRole() {
        if (getAppUserBean() == null) {
            return 13;
        } else {
            return getAppUserBean().getRole();
        }
    }

    public boolean isAuth() {
        // Status 3 is the approved state, the same value that getAuthMsg reports as success.
        return getAppUserBean() != null && getAppUserBean().getStatus() == 3;
    }

    /**
     * 获取用户ID，未登录为"0"
     */
    public String getUID() {
        UserBean userBean = getAppUserBean();
        // Concatenating with "" turns the numeric id into its string form.
        return userBean == null ? "0" : userBean.getId() + "";
    }

    public int getAuthStatus() {
        // A guest counts as status 0, so getAuthMsg and showAuthDialog treat guests like users who
        // have not verified yet.
        return getAppUserBean() != null ? getAppUserBean().getStatus() : 0;
    }

    /**
     * Maps status 0 to 4 to a message: 0 not verified, 1 under review, 2 disabled, 3 approved, 4
     * failed. Any other value returns null.
     */
    public String getAuthMsg() {
        String msg = null;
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

    /**
     * 按角色打开认证页面，游客去登录
     */
    private void startAuthActivity() {
        // Each of the four role constants opens its own auth form. Any other role value, including
        // that of a user who is not logged in, opens login.
        int roleType = getRole();
        if (roleType == BaseFragment.RoleType.PERSONAL) {
            ActivityUtils.startActivity(this, PersonalAuthentActivity.class);
        } else if (roleType == BaseFragment.RoleType.LINE) {
            ActivityUtils.startActivity(this, LineAuthenticationActivity.class);
        } else if (roleType == BaseFragment.RoleType.COMPANY) {
            ActivityUtils.startActivity(this, CompanyAuthenticationActivity.class);
        } else if (roleType == BaseFragment.RoleType.DRIVER) {
            ActivityUtils.startActivity(this, DriverCertificationActivity.class);
        } else {
            ActivityUtils.startActivity(this, LoginActivity.class);
        }
    }

    public void showAuthDialog() {
        // The dialog text follows getAuthMsg for the current status.
        new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, getAuthMsg(), new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // The status is read again at click time. Status 0 goes to the auth form, status 2
                // dials customer service, and other statuses take no action on confirm.
                if (getAuthStatus() == 0) {
                    startAuthActivity();
                } else if (getAuthStatus() == 2) {
                    callPhone("4000123456");
                }
            }
        }).show();
    }

    /**
     * 注册后第一次提示去认证
     */
    public void showFirstAuth(String msg) {
        new ComfirmDialog(this, R.style.custom_dialog, R.layout.dialog_layout, msg, "以后再说", "去认证", new ComfirmDialog.DialogListener() {
            @Override
            public void comfirm() {
                // Confirming opens the auth form for the user's role, or login for a guest.
                startAuthActivity();
            }
        }).show();
    }

    /**
     * 发起聊天
     */
    protected void sendMessage(int userId, String name, String urlimage) {
        // The comparison is done on the string form, since getUID returns a string. A guest's "0"
        // matches only a user id of 0.
        if (("" + userId).equals(getUID())) {
            ToastUtil.showToast(this, "不能和自己聊天");
        } else {
            Intent intent = new Intent(this, ChatActivty.class);
            intent.putExtra("ChatUserId", "" + userId);
            intent.putExtra("nickname", name);
            intent.putExtra("avatar", urlimage);
            startActivity(intent);
        }
    }

    /**
     * 分享：1 QQ，2 微信好友，3 微信朋友圈，4 微博
     */
    protected void share(View parent, final String url) {
        final SharePopWindow sharePopWindow = new SharePopWindow(this);
        sharePopWindow.setShareListener(new SharePopWindow.OnShareListener() {
            @Override
            public void onShareClick(int type) {
                // type is 1-based and read through platforms[type - 1]: 1 is QQ, 2 WeChat friends,
                // 3 WeChat Moments, 4 Weibo. A value outside 1 to 4 throws
                // ArrayIndexOutOfBoundsException.
                String[] platforms = {QQ.NAME, Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME};
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(platforms[type - 1]);
                oks.setTitle(getString(R.string.app_name));
                // The same URL serves as the title link, the text and the link.
                oks.setTitleUrl(url);
                oks.setText(url);
                oks.setUrl(url);
                oks.show(BaseActivity.this);
                // The popup closes once the share sheet for the chosen platform is shown.
                sharePopWindow.dismiss();
            }
        });
        // The popup is anchored to the bottom of the window that holds parent.
        sharePopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}

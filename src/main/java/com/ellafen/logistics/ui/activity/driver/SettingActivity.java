/*
 * Keeps a push checkbox in step with both the server and the device's push service. initView reads
 * the local push state into pushOn and the checkbox. A click sends the checkbox's new value to the
 * server through the presenter. changeJPushSucc applies that value on the device only when the
 * code is 200, and otherwise puts the checkbox back to pushOn, as fail also does. pushOn therefore
 * always holds either the state the device started with or the last state the server accepted.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.contract.JPushContract;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.JPushImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

/**
 * 设置：推送开关（告诉服务器后在本机开关推送）。
 */
public class SettingActivity extends BaseActivity implements JPushContract.JPushView {
    @BindView(R.id.topbar_setting)
    TopBar topBar;
    @BindView(R.id.cb_push)
    CheckBox cbPush;

    private JPushImpl jPushImpl;
    /**
     * 已生效的推送状态；请求失败时开关回到它
     */
    private boolean pushOn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        topBar.setTitle("设置");
        topBar.setRightTextGone();
        topBar.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jPushImpl = new JPushImpl(this);
        // isPushStopped is true when push is stopped, so it is negated to get the on state.
        pushOn = !JPushInterface.isPushStopped(getApplicationContext());
        cbPush.setChecked(pushOn);
    }

    /**
     * 点击后开关已变为新状态，按它请求；服务器同意后才在本机开关推送
     */
    @OnClick(R.id.cb_push)
    public void changePush() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("uid", getUID());
        // 1 接收推送，0 不接收
        requestBean.addParams("status", cbPush.isChecked() ? 1 : 0);
        jPushImpl.changeJPush(requestBean);
    }

    @Override
    public void changeJPushSucc(ResponseData responseData) {
        // The code is compared as a string, so only a code of "200" counts as success; any other
        // code, including null, goes to the else branch.
        if ("200".equals(responseData.getCode())) {
            pushOn = cbPush.isChecked();
            if (pushOn) {
                JPushInterface.resumePush(getApplicationContext());
            } else {
                JPushInterface.stopPush(getApplicationContext());
            }
            ToastUtil.showToast(activity, pushOn ? "已开启推送" : "已关闭推送");
        } else {
            // Example: pushOn is true, the user unchecks the box and the server refuses, so the
            // box is checked again and push keeps running.
            cbPush.setChecked(pushOn);
            if (!TextUtils.isEmpty(responseData.getMsg())) {
                ToastUtil.showToast(activity, responseData.getMsg());
            }
        }
    }

    @Override
    public void getMyInfoSucc(ResponseData responseData) {

    }

    @Override
    public void setPresenter(JPushContract.JPushPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        closeProgressDialog();
        // A failed request leaves the device's push state unchanged, so the checkbox is set back
        // to match it.
        cbPush.setChecked(pushOn);
        ToastUtil.showToast(activity, msg);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jPushImpl.unsubscribe();
    }
}

/*
 * Links a third-party login to a phone account. The user enters a phone number and requests an SMS
 * code, and the IBindAccountImpl presenter answers through setMsmSucc, which starts a 60-second
 * resend countdown and fills in the role from the returned user info. clickComplet then checks the
 * inputs and sends the bind request, adding the type and val extras from the launching intent. On
 * success setBindAccount stores the user, logs into the chat client if needed and opens
 * MainActivity. setUnRegister instead sends an unregistered user to the register screen.
 */
package com.ellafen.logistics.ui.activity.thirdlogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.BindMsgBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.huaxin.DemoHelper;
import com.ellafen.logistics.huaxin.db.DemoDBManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.IBindAccountImpl;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.register.RegisterActivity;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class BindAccountActivity extends BaseActivity implements ILoginModule.BindAccountView {
    @BindView(R.id.topbar)      TopBar topbar;
    @BindView(R.id.baccount_phone_input_code_et) EditText baccountPhoneInputCodeEt; // 手机号
    @BindView(R.id.baccount_pwd_input_code_et) EditText baccountPwdInputCodeEt; // 验证码
    @BindView(R.id.baccount_pwd_send_code_tv)   TextView baccountPwdSendCodeTv; // 发送验证码
    @BindView(R.id.baccount_pwd_input_new_pwd_et)   EditText baccountPwdInputNewPwdEt; // 密码
    @BindView(R.id.baccount_pwd_show_eye_iv) ImageView baccount_pwd_show_eye_iv; // 是否显示密码
    @BindView(R.id.baccount_role_input_tv)
    TextView baccountRoleInputEdt; // 角色
    @BindView(R.id.baccount_btn_com) Button baccountBtnCom; // 完成
    /**
     * Set only in setMsmSucc from the code response; until then it stays 0, and clickComplet sends
     * whatever value it holds.
     */
    int role = 0; // 当前角色

    /**
     * 绑定账号
     */
    @OnClick(R.id.baccount_btn_com)
    public void clickComplet() {
        // The checks run in order and only the first one that fails shows a toast; for example, an
        // empty phone never reaches the code check.
        String phone = baccountPhoneInputCodeEt.getText().toString();
        String code = baccountPwdInputCodeEt.getText().toString();
        String pwd = baccountPwdInputNewPwdEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(activity, UIUtils.getString(R.string.login_phone_match));
        } else if (phone.length() < 11) {
            ToastUtil.showToast(activity, UIUtils.getString(R.string.login_phone_format));
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(activity, UIUtils.getString(R.string.bind_code_match));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(activity, UIUtils.getString(R.string.login_pwd_match));
        } else if (!UIUtils.isPwdFormat(pwd)) {
            ToastUtil.showToast(activity, UIUtils.getString(R.string.login_pwd_num_match));
        } else if (TextUtils.isEmpty(baccountRoleInputEdt.getText().toString())) {
            ToastUtil.showToast(activity, UIUtils.getString(R.string.bind_role_match));
        } else {
            RequestBean requestBean = new RequestBean();
            // If the launching intent lacks these extras, type is sent as 0 and val as null.
            requestBean.addParams("type", getIntent().getIntExtra("type", 0));
            requestBean.addParams("val", getIntent().getStringExtra("val"));
            requestBean.addParams("mobile", phone);
            requestBean.addParams("code", code);
            requestBean.addParams("password", pwd);
            requestBean.addParams("role", role);
            // The outcome arrives through this activity's view callbacks, such as setBindAccount
            // or setUnRegister.
            iBindAccount.getBindAccount(requestBean, true);
        }
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.baccount_pwd_send_code_tv)
    public void onSendCodeClick() {
        String phone = baccountPhoneInputCodeEt.getText().toString();
        // Unlike clickComplet, this checks only that the phone is not empty before requesting a
        // code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(activity, "手机号不能为空");
        } else {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("mobile", phone);
            iBindAccount.getMsm(requestBean, true);
        }
    }

    /**
     * 关闭/打开密码
     */
    boolean isShowEye;
    @OnClick(R.id.baccount_pwd_show_eye_iv)
    public void onShowEyeClick() {
        // Each tap flips isShowEye and switches both the eye icon and the password field's input
        // type between two fixed values, so the icon always follows the flag.
        if (isShowEye) {
            isShowEye = false;
            baccount_pwd_show_eye_iv.setImageResource(R.drawable.close_eye);
            baccountPwdInputNewPwdEt.setInputType(129);
        } else {
            isShowEye = true;
            baccount_pwd_show_eye_iv.setImageResource(R.drawable.open_eye);
            baccountPwdInputNewPwdEt.setInputType(0x00000090);
        }
    }

    /**
     * Assigned in initView, and the click handlers dereference it.
     */
    IBindAccountImpl iBindAccount;

    @Override
    public void setPresenter(ILoginModule.BindAccountPresenter presenter) {
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void initView() {
        topbar.setTitle("信息绑定");
        topbar.setLeftButtonListener(R.mipmap.btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iBindAccount = new IBindAccountImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_bindaccout;
    }

    @Override
    public void loadfail(int... code) {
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
     * Starts the resend countdown, then takes the role from the returned user info and shows its
     * name; this is the only place where role and the role text are set.
     */
    @Override
    public void setMsmSucc(ResponseData responseData) {
        // 开始倒计时
        countDownTimer.start();
        BindMsgBean bindMsgBean = (BindMsgBean) responseData.getData();
        role = bindMsgBean.getUserinfo().getRole();
        baccountRoleInputEdt.setText(StringParamUtils.getRoleName(role));
    }

    /**
     * 用户未注册时跳转到注册页
     */
    @Override
    public void setUnRegister(ResponseData responseData) {
        ToastUtil.showToast(activity, "用户未注册");
        Intent intent = new Intent(this, RegisterActivity.class);
        // NEW_TASK starts the register screen in a new task when one is needed, and finish removes
        // this screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields and click methods to this activity's views after
        // super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setBindAccount(ResponseData responseData) {
        setAppUser((UserBean) responseData.getData());
        // The chat login runs only when no session exists. In either case MainActivity is opened
        // right away, without waiting for the login callback.
        if (!DemoHelper.getInstance().isLoggedIn()) {

            // Closes the current chat database and sets the user id as the current user name, then
            // logs in with that same id.
            DemoDBManager.getInstance().closeDB();
            DemoHelper.getInstance().setCurrentUserName(((UserBean) responseData.getData()).getId() + "");
            // The login result is only logged: on error nothing else happens, and the user still
            // reaches MainActivity.
            EMClient.getInstance().login(((UserBean) responseData.getData()).getId() + "", "123456", new EMCallBack() {
                @Override
                public void onSuccess() {
                    LogUtils.d("login: onSuccess");
                    // ** manually load all local groups and conversations
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // get user's info
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                }

                @Override
                public void onProgress(int progress, String status) {
                    LogUtils.d("login: onProgress");
                }

                @Override
                public void onError(final int code, final String message) {
                    LogUtils.e("login: onError: " + code);
                }
            });
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
        // closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 验证码按钮设置倒计时
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            baccountPwdSendCodeTv.setEnabled(false);
            baccountPwdSendCodeTv.setBackgroundResource(R.mipmap.text_bg_gray); // 点击取消蓝色背景
            baccountPwdSendCodeTv.setTextColor(getResources().getColor(R.color.text_gray2));
            baccountPwdSendCodeTv.setText("已发送(" + millisUntilFinished / 1000 + "S)");
        }

        @Override
        public void onFinish() {
            baccountPwdSendCodeTv.setEnabled(true);
            baccountPwdSendCodeTv.setBackgroundResource(R.mipmap.text_bg_blue);
            baccountPwdSendCodeTv.setTextColor(getResources().getColor(R.color.text_blue));
            baccountPwdSendCodeTv.setText("重新发送");
        }
    };
}

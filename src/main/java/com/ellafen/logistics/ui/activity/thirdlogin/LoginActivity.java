/*
 * Logs a user in with phone and password or through a third-party account, and reacts to the
 * presenter's callbacks. The password path checks the input locally and then calls iLogin.login().
 * The third-party path authorizes through LoginApi, stores thirdType and thirdVal in onLogin, and
 * then calls iLogin.getIsBind(). setBindSucc() is handled like a normal login, and setUnBind()
 * opens BindAccountActivity with the stored pair, so those two fields must be set before that
 * callback arrives.
 */
package com.ellafen.logistics.ui.activity.thirdlogin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ILoginImpl;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.driver.ModifyPassWordActivity;
import com.ellafen.logistics.ui.activity.register.RegisterActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.JudgeMobileUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;

import java.util.HashMap;

/**
 * 登录：手机号+密码，或QQ、微信、微博登录（未绑定时去绑定账号）
 */
public class LoginActivity extends BaseActivity implements ILoginModule.LoginView {
    @BindView(R.id.topBar_login)
    TopBar topBarLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassWord;

    private ILoginImpl iLogin;
    // 第三方登录的平台类型（微信1、QQ2、微博3）与平台用户id，未绑定时带去绑定页
    private int thirdType;
    private String thirdVal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        topBarLogin.setTitle("登录");
        topBarLogin.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created here with this view, so every click handler below depends on
        // initView() having run.
        iLogin = new ILoginImpl(this);
    }

    @OnClick(R.id.btn_login)
    public void goLogin() {
        String phone = etPhone.getText().toString();
        String password = etPassWord.getText().toString();
        // The checks run in order and only the first failure is shown; for example, an empty phone
        // number is reported before a missing password.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getActivity(), "手机号不能为空");
        } else if (!JudgeMobileUtils.isMobileNO(phone)) {
            ToastUtil.showToast(getActivity(), "手机号格式不正确");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(getActivity(), "密码不能为空");
        } else {
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("phone", phone);
            requestBean.addParams("password", password);
            iLogin.login(requestBean, true);
        }
    }

    @OnClick(R.id.tv_register)
    public void goRegister() {
        ActivityUtils.startActivity(this, RegisterActivity.class);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void goForgetPwd() {
        ActivityUtils.startActivity(this, ModifyPassWordActivity.class);
    }

    @OnClick(R.id.tv_login_qq)
    public void loginQQ() {
        thirdLogin(QQ.NAME);
    }

    @OnClick(R.id.tv_login_weixin)
    public void loginWechat() {
        thirdLogin(Wechat.NAME);
    }

    @OnClick(R.id.tv_login_weibo)
    public void loginWeibo() {
        thirdLogin(SinaWeibo.NAME);
    }

    /**
     * 平台类型：微信1、QQ2、微博3
     */
    private int getPlatFTypeParam(String name) {
        // Any name other than QQ or Weibo maps to 1, so Wechat and any unknown platform both give
        // 1.
        if (name.equals(QQ.NAME)) {
            return 2;
        } else if (name.equals(SinaWeibo.NAME)) {
            return 3;
        }
        return 1;
    }

    /**
     * 第三方授权，拿到平台用户id后查询是否已绑定
     */
    private void thirdLogin(String platformName) {
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                // Stored in fields, not only sent, because setUnBind() needs the same pair later.
                thirdType = getPlatFTypeParam(platform);
                // A missing "mid" entry becomes the string "null" here through concatenation.
                thirdVal = res.get("mid") + "";
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("type", thirdType);
                requestBean.addParams("val", thirdVal);
                iLogin.getIsBind(requestBean, true);
                return true;
            }

            @Override
            public boolean onRegister() {
                return true;
            }
        });
        api.login(this);
    }

    @Override
    public void loginSucc(ResponseData responseData) {
        // The cast expects the response data to be a UserBean.
        setAppUser((UserBean) responseData.getData());
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, and finish()
        // then drops this login page as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 已绑定：按登录成功处理
     */
    @Override
    public void setBindSucc(ResponseData responseData) {
        // Treats the bound-account response exactly like a password login, so its data must also
        // be a UserBean.
        loginSucc(responseData);
    }

    /**
     * 未绑定：去绑定账号
     */
    @Override
    public void setUnBind(ResponseData responseData) {
        Intent intent = new Intent(this, BindAccountActivity.class);
        // Uses the pair from the latest onLogin(); this page stays open under the binding screen.
        intent.putExtra("type", thirdType);
        intent.putExtra("val", thirdVal);
        startActivity(intent);
    }

    /**
     * The presenter is held in iLogin instead, so nothing is stored here.
     */
    @Override
    public void setPresenter(ILoginModule.LoginPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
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
}

/*
 * Both flows meet in the same callbacks. sendSmsSucc starts a 60-second countdown that greys and
 * locks the send-code label, and changePwdSucc shows a toast and closes the screen. forgetPwdImpl
 * switches between the two flows: it is created only in setPhoneData when getAppUserBean returns
 * null, and getCode and modifyPassWord check it before anything else. The eye icon toggles the
 * password field between hidden and plain text.
 */
package com.ellafen.logistics.ui.activity.driver;

import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.ForgetPwdBean;
import com.ellafen.logistics.bean.SmsBean;
import com.ellafen.logistics.contract.ChangePwdContract;
import com.ellafen.logistics.contract.ILoginModule;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.ChangePwdIml;
import com.ellafen.logistics.presenter.IForgetPwdImpl;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.utils.UIUtils;
import com.ellafen.logistics.widget.TopBar;

import java.util.List;

/**
 * Password change: sends an SMS code to the stored phone, then submits the code with the new
 * password. With nobody logged in (opened from the login screen) it is the forgotten password
 * screen: the phone is typed in and the reset goes through IForgetPwdImpl.
 */
public class ModifyPassWordActivity extends BaseActivity implements ChangePwdContract.ChangePwdView {
    @BindView(R.id.topBar_modify_password)
    TopBar topBarModifyPassword;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassWord;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.image_password)
    ImageView imagePassWord;

    private CountDownTimer timer;
    /**
     * Countdown length in seconds. It is static, so all instances of this screen share it.
     */
    private static int time = 60;
    private String phone;

    private ChangePwdIml changePwdIml;
    // 忘记密码（未登录）时才有
    private IForgetPwdImpl forgetPwdImpl;
    private RequestBean requestBean;
    /**
     * True means the next tap on the eye icon shows the password as plain text; each tap flips it.
     */
    private boolean isChecked = true;

    @Override
    public void initView() {
        topBarModifyPassword.setTitle("修改密码");
        topBarModifyPassword.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setPhoneData();
        changePwdIml = new ChangePwdIml(this);

        //倒计时
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction; for example, 45800 ms left shows 45s.
                tvSendCode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // When the time runs out, the label becomes clickable again so another code can be
                // requested.
                tvSendCode.setClickable(true);
                tvSendCode.setText("重新发送");
                tvSendCode.setTextColor(getResources().getColor(R.color.blue_color1));
                tvSendCode.setBackgroundResource(R.mipmap.text_bg_blue);
            }
        };
    }

    private void setPhoneData() {
        if (getAppUserBean() == null) {
            topBarModifyPassword.setTitle("忘记密码");
            tvPhone.setEnabled(true);
            forgetPwdImpl = new IForgetPwdImpl(new ForgetPwdView());
            return;
        }
        phone = getAppUserBean().getPhone();
        // Characters at indices 3 to 6 are replaced, so an 11-character value such as 12345678901
        // shows as 123****8901. A phone of 6 or fewer characters leaves the label as the layout
        // set it.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    stringBuilder.append("*");
                } else {
                    stringBuilder.append(c);
                }
            }
            tvPhone.setText(stringBuilder.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @OnClick(R.id.image_password)
    public void changeType() {
        if (isChecked) {
            etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imagePassWord.setImageResource(R.mipmap.image_visible);
        } else {
            etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imagePassWord.setImageResource(R.mipmap.image_invisible);
        }
        isChecked = !isChecked;
        etPassWord.postInvalidate();
        // Moving the selection to the end keeps the cursor after the last character once the
        // transformation method has been swapped.
        CharSequence charSequence = etPassWord.getText();// 获取EditText的文字

        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @OnClick(R.id.tv_send_code)
    public void getCode() {
        // In forgot-password mode the code goes to whatever phone the user typed; there is no
        // emptiness check here.
        if (forgetPwdImpl != null) {
            forgetPwdImpl.sendCode(new RequestBean().addParams("phone", tvPhone.getText().toString()), true);
            return;
        }
        requestBean = new RequestBean();
        // With no stored phone, the request is sent without a phone parameter.
        if (!TextUtils.isEmpty(phone))
            requestBean.addParams("phone", phone);
        changePwdIml.sendSms(requestBean);
    }

    @OnClick(R.id.btn_modify)
    public void modifyPassWord() {
        String code = etCode.getText().toString();
        String newPassWord = etPassWord.getText().toString();
        requestBean = new RequestBean();
        // Checks run in the order code, password, format, and the first failure shows its toast
        // and stops. The format rule itself lives in UIUtils.isPwdFormat.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(activity, "验证码不能为空");
            return;
        } else if (TextUtils.isEmpty(newPassWord)) {
            ToastUtil.showToast(activity, "新密码不能为空");
            return;
        } else if (!UIUtils.isPwdFormat(newPassWord)) {
            ToastUtil.showToast(getActivity(), "请输入6-16位数字和字母的组合密码");
            return;
        }
        if (forgetPwdImpl != null) {
            requestBean.addParams("phone", tvPhone.getText().toString());
            requestBean.addParams("code", code);
            requestBean.addParams("password", newPassWord);
            forgetPwdImpl.forgetPwd(requestBean, true);
            return;
        }
        // The logged-in path sends uid, newpass and code, while the forgot path above sends phone,
        // code and password.
        if (!TextUtils.isEmpty(getUID()))
            requestBean.addParams("uid", getUID());
        requestBean.addParams("newpass", newPassWord);
        requestBean.addParams("code", code);
        changePwdIml.changePwd(requestBean);
    }

    @Override
    public void setPresenter(ChangePwdContract.ChangePwdPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(activity, msg);
        closeProgressDialog();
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
    public void sendSmsSucc(ResponseData data) {
        // Starting the timer and disabling the label together block another request until onFinish
        // re-enables it.
        timer.start();
        tvSendCode.setClickable(false);
        tvSendCode.setTextColor(getResources().getColor(R.color.black_10));
        tvSendCode.setBackgroundResource(R.mipmap.text_bg_gray);
        ToastUtil.showToast(activity, "短信已发送");
    }

    @Override
    public void changePwdSucc(ResponseData data) {
        ToastUtil.showToast(activity, "修改成功");
        finish();
    }

    /**
     * 忘记密码的 view（与 ChangePwdView 的 BaseView 泛型不同，所以另起一个对象），结果同修改密码
     */
    private class ForgetPwdView implements ILoginModule.ForgetPwdView {

        @Override
        public void setPresenter(ILoginModule.ForgetPwdPresenter presenter) {

        }

        @Override
        public void fail(String msg) {
            ModifyPassWordActivity.this.fail(msg);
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
        public void forgetPwdSucc(ResponseData<List<ForgetPwdBean>> response) {
            // A forgotten-password reset ends the same way as a change: a toast, then the screen
            // closes.
            changePwdSucc(response);
        }

        @Override
        public void sendCodeSucc(ResponseData<SmsBean> response) {
            // Routing to sendSmsSucc gives the forgot flow the same countdown and lock on the
            // label.
            sendSmsSucc(response);
        }
    }
}

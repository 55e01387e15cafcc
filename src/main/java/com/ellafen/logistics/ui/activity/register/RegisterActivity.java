/*
 * Runs the registration screen. It collects phone, SMS code, nickname, role, password, an optional
 * referee and agreement to the terms, validates them locally, and passes a RequestBean to the
 * RegisterImpl presenter. The presenter answers through the RegisterView callbacks:
 * showProgress/hideProgress, fail, sendSmsSucc and registerSucc. The referee field can be filled
 * by scanning a QR code in SecondActivity once camera permissions are available; the scan result
 * is parsed as CodeBean JSON. The presenter and the countdown timer are created in initView, so
 * getCode, goRegister and sendSmsSucc all rely on initView having run first.
 */
package com.ellafen.logistics.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.bean.CodeBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.contract.RegisterContract;
import com.ellafen.logistics.dialog.ChooseRoleDialog;
import com.ellafen.logistics.huaxin.DemoHelper;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.net.bean.ResponseData;
import com.ellafen.logistics.presenter.RegisterImpl;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.utils.ActivityUtils;
import com.ellafen.logistics.utils.CheckPermissionUtils;
import com.ellafen.logistics.utils.JudgeMobileUtils;
import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;
import com.ellafen.logistics.widget.TopBar;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RegisterActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RegisterContract.RegisterView {
    @BindView(R.id.topBar_register)
    TopBar topBarRegister;
    @BindView(R.id.et_password)
    EditText etPassWord;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_role)
    EditText etRole;
    @BindView(R.id.et_referee)
    EditText etReferee;
    @BindView(R.id.image_password)
    ImageView imagePassWord;
    @BindView(R.id.image_role)
    ImageView imageRole;
    @BindView(R.id.image_choose)
    ImageView imageChoose;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Replaced with a new instance on every SMS or register request, so parameters never carry
     * over from an earlier request.
     */
    private RequestBean requestBean;
    /**
     * True while the password is hidden: the next tap of the eye icon shows it, and the tap then
     * flips the flag.
     */
    private boolean isChecked = true;
    private ChooseRoleDialog dialog;

    //扫描二维码
    public static final int REQUEST_CODE = 111;
    /**
     * Request code given to AppSettingsDialog when a camera permission was permanently denied.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * Terms-agreement state. It starts checked, and goRegister refuses to submit while it is
     * false.
     */
    private boolean isChoose = true;
    private CountDownTimer timer;
    /**
     * Countdown length in seconds. It is read only when the timer is built in initView, so a later
     * change does not affect an existing timer.
     */
    private static int time = 60;
    private RegisterImpl register;
    /**
     * Snapshots of the input fields, taken on each SMS or submit tap.
     */
    private String phone, code, username, role, password, referee;

    @Override
    public void initView() {
        ZXingLibrary.initDisplayOpinion(this);
        topBarRegister.setTitle("注册");
        topBarRegister.setTitleColor(R.color.white);
        topBarRegister.setRightTextGone();
        topBarRegister.setLeftButtonListener(R.mipmap.image_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        register = new RegisterImpl(this);
        // The countdown runs for 60 × 1000 ms and ticks every 1000 ms. Each tick shows the
        // remaining milliseconds divided by 1000, truncated: for example, 45999 ms displays "45s".
        timer = new CountDownTimer(time * 1000, 1000) {
            //计时过程
            @Override
            public void onTick(long l) {
                tvSendCode.setText("已发送(" + l / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Undoes what sendSmsSucc did: the button becomes tappable again and its blue
                // style comes back.
                tvSendCode.setClickable(true);
                tvSendCode.setText("重新发送");
                tvSendCode.setTextColor(getResources().getColor(R.color.blue_color1));
                tvSendCode.setBackgroundResource(R.mipmap.text_bg_blue);
            }
        };
    }

    private void initPermission() {
        // An empty array from CheckPermissionUtils opens the scanner at once. Otherwise the
        // permissions are requested with code 100, and the answer comes back through
        // onRequestPermissionsResult.
        String[] permissions = CheckPermissionUtils.checkPermission(this);
        if (permissions.length == 0) {
            Intent intent = new Intent(this, SecondActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    @OnClick(R.id.tv_send_code)
    public void getCode() {
        // The phone number is checked as non-empty and then for mobile format. The send button is
        // disabled only later, in sendSmsSucc, after the presenter reports success.
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getActivity(), "手机号不能为空");
            return;
        } else if (!JudgeMobileUtils.isMobileNO(phone)) {
            ToastUtil.showToast(getActivity(), "手机号码格式不对");
            return;
        } else {
            requestBean = new RequestBean();
            requestBean.addParams("phone", phone);
            register.sendSms(requestBean);
        }
    }

    @OnClick({R.id.et_role, R.id.image_role})
    public void chooseRole() {
        // The arrow turns 90° while the dialog is open and goes back to 0 on confirm. An empty
        // confirmed string leaves the previous role text in place.
        imageRole.setRotation(90);
        dialog = new ChooseRoleDialog(this, R.style.custom_dialog, new ChooseRoleDialog.DialogListener() {
            @Override
            public void comfirm(String string) {
                imageRole.setRotation(0);
                if (!TextUtils.isEmpty(string)) {
                    etRole.setText(string);
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.image_password)
    public void changeType() {
        if (isChecked) {
            // 如果选中，显示密码
            etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imagePassWord.setImageResource(R.mipmap.image_visible);
        } else {
            // 否则隐藏密码
            etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imagePassWord.setImageResource(R.mipmap.image_invisible);
        }
        isChecked = !isChecked;
        // Forces a redraw so the new transformation shows immediately.
        etPassWord.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = etPassWord.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @OnClick(R.id.tv_sacn)
    public void goReferee() {
        initPermission();
    }

    @OnClick(R.id.image_choose)
    public void changeChoose() {
        // Flips the agreement flag and swaps the icon to match.
        if (isChoose) {
            imageChoose.setImageResource(R.mipmap.image_no_choose);
            isChoose = false;
        } else {
            imageChoose.setImageResource(R.mipmap.image_choose);
            isChoose = true;
        }
    }

    @OnClick(R.id.bt_submit)
    public void goRegister() {

        // All six fields are read before validation starts. The checks run in order, and the first
        // one that fails shows its toast and returns, so each tap produces at most one message.
        // The password must be at least 6 characters.
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();
        username = etUserName.getText().toString();
        role = etRole.getText().toString();
        password = etPassWord.getText().toString();
        referee = etReferee.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getActivity(), "手机号不能为空");
            return;
        } else if (!JudgeMobileUtils.isMobileNO(phone)) {
            ToastUtil.showToast(getActivity(), "手机号格式不正确");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getActivity(), "验证码不能为空");
            return;
        } else if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(getActivity(), "昵称不能为空");
            return;
        } else if (TextUtils.isEmpty(role)) {
            ToastUtil.showToast(getActivity(), "角色不能为空");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(getActivity(), "密码不能为空");
            return;
        } else if (password.length() < 6) {
            ToastUtil.showToast(getActivity(), "密码不能少于6位");
            return;
        } else if (!isChoose) {
            ToastUtil.showToast(getActivity(), "您必须同意云上物流服务条款");
            return;
        } else {
            String roleCode;
            // Maps role text to the server's code: "个人" becomes 1, "司机" becomes 2 and "干线" becomes
            // 3. Any other non-empty text becomes 4.
            if (role.equals("个人")) {
                roleCode = "1";
            } else if (role.equals("司机")) {
                roleCode = "2";
            } else if (role.equals("干线")) {
                roleCode = "3";
            } else {
                roleCode = "4";
            }
            requestBean = new RequestBean();
            requestBean.addParams("phone", phone);
            requestBean.addParams("password", password);
            requestBean.addParams("code", code);
            requestBean.addParams("username", username);
            requestBean.addParams("role", roleCode);
            // parent_id is always sent, as an empty string when no referee was entered.
            if (TextUtils.isEmpty(referee)) {
                requestBean.addParams("parent_id", "");
            } else {
                requestBean.addParams("parent_id", referee);
            }
            register.register(requestBean);
        }
    }

    @OnClick(R.id.tv_user_agreement)
    public void goUserAgreement() {
        ActivityUtils.startActivity(UserAgreementActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scan activity puts result_type and result_string in its extras. With no data or no
        // extras bundle, the method simply returns.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 解析成功, 2 解析失败
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // A null or unparsable scan result leaves MyBean null or throws during
                    // parsing. Both cases reach the catch and show the no-result toast instead of
                    // changing the referee field.
                    try {
                        Gson myGson = new Gson();
                        CodeBean MyBean = myGson.fromJson(result, CodeBean.class);
                        etReferee.setText(MyBean.getUsername());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                        ToastUtil.showToast(activity, "抱歉，扫描无结果！");

                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions sorts the results into granted and denied lists and calls
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the scanner the same way initPermission does when nothing needs to be requested.
        Intent intent = new Intent(this, SecondActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied. For an
        // ordinary denial nothing happens, and the user can tap scan again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {

    }

    @Override
    public void fail(String msg) {
        // Also closes the progress dialog, so a failed request does not leave the spinner showing.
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
    public void registerSucc(ResponseData responseData) {
        // The presenter's data is cast to UserBean and stored through setAppUser before the chat
        // account is created.
        final UserBean user = (UserBean) responseData.getData();
        setAppUser(user);
        if (!TextUtils.isEmpty(responseData.getMsg())) {
            ToastUtil.showToast(this, responseData.getMsg());
        }
        // EMClient.createAccount is a synchronous call that throws HyphenateException, so it runs
        // on a separate thread. The chat username is the user's id as a string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(user.getId() + "", "123456");
                    //设置当前用户id
                    DemoHelper.getInstance().setCurrentUserName(user.getId()+"");
                    Bundle bundle = new Bundle();
                    bundle.putInt("FromRegister", 1);
                    // MainActivity opens with FromRegister=1 and this screen closes only when
                    // createAccount succeeds; if it throws, the user stays here and sees a toast.
                    ActivityUtils.startActivity(MainActivity.class, bundle);
                    finish();
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    // The error code is copied into a final local so the UI-thread Runnable can
                    // read it. Only codes 2, 202, 203 and 205 get their own string resource; any
                    // other code shows Registration_failed.
                    final int errorCode = e.getErrorCode();
                    // Toast 需在主线程显示
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (errorCode == 2) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 203) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 202) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
                            } else if (errorCode == 205) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registration_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }
        }).start();

    }

    @Override
    public void sendSmsSucc(ResponseData responseData) {
        // Starts the countdown and disables and greys the send button. The timer's onFinish
        // re-enables it after 60 s.
        timer.start();
        tvSendCode.setClickable(false);
        tvSendCode.setTextColor(getResources().getColor(R.color.black_10));
        tvSendCode.setBackgroundResource(R.mipmap.text_bg_gray);
        ToastUtil.showToast(activity,"短信已发送");
    }
}

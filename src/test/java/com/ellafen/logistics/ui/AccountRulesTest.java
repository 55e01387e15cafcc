/*
 * Drives the login, register, third-party binding and password screens with input each screen
 * should refuse, and checks the toast each refusal shows. Every test types into fields by view id,
 * taps buttons and reads the latest toast through TestApp helpers, then checks that the record on
 * TestApp.server() did not change. Screen-opening helpers come from AccountJobsTest, and setUp
 * runs TestApp.start ahead of each test's own register, login or launch calls.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.click;
import static com.ellafen.logistics.TestApp.launch;
import static com.ellafen.logistics.TestApp.server;
import static com.ellafen.logistics.TestApp.toast;
import static com.ellafen.logistics.TestApp.type;
import static com.ellafen.logistics.ui.AccountJobsTest.assertOpened;
import static com.ellafen.logistics.ui.AccountJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.ui.activity.driver.ModifyPassWordActivity;
import com.ellafen.logistics.ui.activity.register.RegisterActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.BindAccountActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.utils.SPUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The checks, failed replies and branches the account jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * JUnit runs this before every test method, so TestApp.start always comes before the register,
     * login and launch calls a test makes.
     */
    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void logInChecksFieldsAndShowsServerRefusals() {
        // The account exists so that the wrong-password row reaches a known user, while the last
        // row's number, ending in 199 instead of 101, was never registered.
        TestApp.register("13900000101", 1);
        LoginActivity login = launch(LoginActivity.class);
        // Each row holds phone, password and the expected toast. The rows run from the empty
        // phone, through a seven-digit phone and an empty password, to the two refusals only the
        // server can give.
        String[][] cases = {
                {"", "abc123", "手机号不能为空"},
                {"1390000", "abc123", "手机号格式不正确"},
                {"13900000101", "", "密码不能为空"},
                {"13900000101", "wrong1", "密码错误"},
                {"13900000199", "abc123", "此用户尚未注册"}};
        // Both fields are typed again on every round, so a row never inherits the previous row's
        // text.
        for (String[] c : cases) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login, R.id.btn_login);
            assertEquals(c[2], toast());
        }
        // After five refusals no user is stored, so the appUserBean key still reads back as the
        // default.
        assertEquals("", SPUtils.get(login, "appUserBean", ""));
    }

    @Test
    public void registerChecksFieldsAgreementAndServerRefusals() {
        TestApp.register("13900000201", 1);
        RegisterActivity reg = launch(RegisterActivity.class);
        // Asking for a code with an empty phone is refused before anything is sent.
        click(reg, R.id.tv_send_code);
        assertEquals("手机号不能为空", toast());
        type(reg, R.id.et_phone, "13900000202");
        click(reg, R.id.btn_register);
        assertEquals("验证码不能为空", toast());
        type(reg, R.id.et_code, "000000");
        type(reg, R.id.et_username, "someone");
        click(reg, R.id.btn_register);
        assertEquals("角色不能为空", toast());
        type(reg, R.id.et_role, "个人");
        type(reg, R.id.et_password, "abc");
        click(reg, R.id.btn_register);
        assertEquals("密码不能少于6位", toast());
        type(reg, R.id.et_password, "abc123");
        // The first tap leaves the terms unaccepted, which gives the agreement toast below, and
        // the second tap accepts them again.
        click(reg, R.id.image_choose);
        click(reg, R.id.btn_register);
        assertEquals("您必须同意云上物流服务条款", toast());
        click(reg, R.id.image_choose);
        click(reg, R.id.btn_register);
        // With every local check passed, the server refuses the code 000000.
        assertEquals("验证码错误", toast());
        // The code is still wrong, yet the reply changes to already-registered, so the phone is
        // checked before the code.
        type(reg, R.id.et_phone, "13900000201");
        click(reg, R.id.btn_register);
        assertEquals("此手机号已经注册", toast());
        // No refusal above created an account for the new number.
        assertNull(server().userByPhone("13900000202"));
    }

    /**
     * Native graphics let Bitmap.compress write real PNG bytes, so the scan gets a picture that
     * decodes but holds no QR code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAPictureWithoutQrCodeTellsTheRegisterScreen() throws IOException {
        RegisterActivity reg = launch(RegisterActivity.class);
        File blank = File.createTempFile("blank", ".png", reg.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(blank)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With the camera permission granted, the referee tap goes straight to starting the scan
        // screen for a result.
        shadowOf(reg.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(reg, R.id.image_referee);
        Intent scan = shadowOf(reg).getNextStartedActivityForResult().intent;
        // The blank file goes back as the scan's result through AccountJobsTest.scanImage.
        shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, AccountJobsTest.scanImage(blank));
        assertEquals("解析二维码失败", toast());
        // A failed decode leaves the referee field empty.
        assertEquals("", ((android.widget.EditText) reg.findViewById(R.id.et_referee)).getText().toString());
    }

    @Test
    public void thirdPartyBindingBranches() {
        // 平台登录不可用
        ShareSDK.setPlatformUser(SinaWeibo.NAME, null, null);
        // With no user set for the platform, the weibo button only reports that authorization
        // failed.
        click(launch(LoginActivity.class), R.id.tv_login_weibo);
        assertEquals("授权失败", toast());

        // 未注册的手机号去注册；已注册的手机号验证码错误
        TestApp.register("13900000401", 1);
        ShareSDK.setPlatformUser(SinaWeibo.NAME, "wb-401", "WB");
        click(launch(LoginActivity.class), R.id.tv_login_weibo);
        // A platform user whose phone is not yet bound leads to the binding screen.
        BindAccountActivity bind = open(assertOpened(BindAccountActivity.class));
        click(bind, R.id.baccount_btn_com);
        assertEquals("手机号不能为空", toast());
        type(bind, R.id.baccount_phone_input_code_et, "13900000401");
        click(bind, R.id.baccount_pwd_send_code_tv);
        type(bind, R.id.baccount_pwd_input_code_et, "000000");
        type(bind, R.id.baccount_pwd_input_new_pwd_et, TestApp.PASSWORD);
        click(bind, R.id.baccount_btn_com);
        // The code 000000 is refused, and the user's binds map gains no key 3.
        assertEquals("参数错误", toast());
        assertFalse(server().userByPhone("13900000401").binds.containsKey(3));
        // A phone with no account is refused when the code is requested, and the register screen
        // opens next.
        type(bind, R.id.baccount_phone_input_code_et, "13900000402");
        click(bind, R.id.baccount_pwd_send_code_tv);
        assertEquals("用户未注册", toast());
        assertOpened(RegisterActivity.class);
    }

    @Test
    public void passwordScreensCheckFieldsAndWrongCodeOrPhone() {
        // 忘记密码（未登录）：未注册的手机号
        ModifyPassWordActivity forget = launch(ModifyPassWordActivity.class);
        type(forget, R.id.tv_phone, "13900000599");
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_password, "abc123");
        click(forget, R.id.btn_modify);
        assertEquals("此用户尚未注册", toast());

        // 修改密码（已登录）：本机检查与错误的验证码
        int id = TestApp.login("13900000501", 1);
        ModifyPassWordActivity change = launch(ModifyPassWordActivity.class);
        // Rows hold code, new password and expected toast. The letters-only abcdef fails the
        // letters-and-digits rule, and only the last row is good enough to reach the server.
        String[][] cases = {
                {"", "abc456", "验证码不能为空"},
                {"123456", "", "新密码不能为空"},
                {"123456", "abcdef", "请输入6-16位数字和字母的组合密码"},
                {"123456", "abc456", "验证码错误"}};
        for (String[] c : cases) {
            type(change, R.id.et_code, c[0]);
            type(change, R.id.et_password, c[1]);
            click(change, R.id.btn_modify);
            assertEquals(c[2], toast());
        }
        // The stored password is still TestApp.PASSWORD and the screen stays open, so no row
        // changed the account.
        assertEquals(TestApp.PASSWORD, server().users.get(id).password);
        assertFalse(change.isFinishing());
    }
}

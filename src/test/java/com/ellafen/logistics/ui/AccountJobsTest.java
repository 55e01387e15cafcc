/*
 * Drives the account features end to end through the real activities under Robolectric. Each test
 * restarts the test server through TestApp, creates users through the app's API or login screen,
 * then taps views and checks toasts, dialogs, started intents, the server's records and the user
 * JSON saved through SPUtils. Robolectric does not run a started activity by itself: assertOpened
 * removes the next started intent and open builds an activity from it, so the screens a test
 * expects must be taken in the order they were started. The helpers at the end pair every click
 * with looper idling, find the shown Me tab fragment, and feed QR card images back through the
 * scan screen.
 */
package com.ellafen.logistics.ui;

import static com.ellafen.logistics.TestApp.click;
import static com.ellafen.logistics.TestApp.idle;
import static com.ellafen.logistics.TestApp.launch;
import static com.ellafen.logistics.TestApp.server;
import static com.ellafen.logistics.TestApp.texts;
import static com.ellafen.logistics.TestApp.toast;
import static com.ellafen.logistics.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.bean.CodeBean;
import com.ellafen.logistics.bean.UserBean;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.driver.AboutMeActivity;
import com.ellafen.logistics.ui.activity.driver.AccountInfoActivity;
import com.ellafen.logistics.ui.activity.driver.DriverCertificationActivity;
import com.ellafen.logistics.ui.activity.driver.IntroVerActivity;
import com.ellafen.logistics.ui.activity.driver.ModifyNicknameActivity;
import com.ellafen.logistics.ui.activity.driver.ModifyPassWordActivity;
import com.ellafen.logistics.ui.activity.driver.MyCollectionDrActivity;
import com.ellafen.logistics.ui.activity.driver.MyRouteActivity;
import com.ellafen.logistics.ui.activity.driver.MyStarActivity;
import com.ellafen.logistics.ui.activity.driver.QRCodeActivity;
import com.ellafen.logistics.ui.activity.driver.SelectAddressActivity;
import com.ellafen.logistics.ui.activity.driver.SettingActivity;
import com.ellafen.logistics.ui.activity.line.LineMyCollectActivity;
import com.ellafen.logistics.ui.activity.line.MyLineOrderActivity;
import com.ellafen.logistics.ui.activity.me.CommonCarSourceActivity;
import com.ellafen.logistics.ui.activity.me.DefaultHeadIconActivity;
import com.ellafen.logistics.ui.activity.me.MyOrderActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyGoodsListActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.MyYuYueListActivity;
import com.ellafen.logistics.ui.activity.personal.memenu.PersonalMyCollectActivity;
import com.ellafen.logistics.ui.activity.register.RegisterActivity;
import com.ellafen.logistics.ui.activity.register.SecondActivity;
import com.ellafen.logistics.ui.activity.register.UserAgreementActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.BindAccountActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.ui.fragment.DriverCenterFragment;
import com.ellafen.logistics.ui.fragment.MeMenuFragment;
import com.ellafen.logistics.utils.SPUtils;
import com.ellafen.stub.ServerStore;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Register, log in, third-party log-in and binding, passwords, settings and log out,
 * account info, QR card, about pages, points and the Me tab, each through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test, so each one gets a newly started server, a reset chat server, IO
     * work run in place and ButterKnife clicks unblocked.
     */
    @Before
    public void setUp() {
        TestApp.start();
    }

    /**
     * settingsSwitchPushOff stops push on the shared application, so push is resumed here; sticky
     * EventBus events are cleared for the same reason.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
    }

    /**
     * Native graphics let QRCodeActivity draw a real bitmap, which is saved to a file and decoded
     * again by SecondActivity.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerWithReferrerCardThenMainOffersAuthentication() throws Exception {
        // The referrer needs a card, so they log in first; the card is saved to a file before
        // logging out because registration is done as a visitor.
        TestApp.login("13800000101", 1);
        File card = saveCard(launch(QRCodeActivity.class));
        logOutHere();

        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.et_phone, "13800000102");
        // Sending the code shows a toast and turns the button into a countdown that starts with
        // 已发送(; the code itself is read from the server's smsCodes, keyed by phone.
        click(reg, R.id.tv_send_code);
        assertEquals("短信已发送", toast());
        assertTrue(text(reg, R.id.tv_send_code).startsWith("已发送("));
        type(reg, R.id.et_code, server().smsCodes.get("13800000102"));
        type(reg, R.id.et_username, "newdriver");
        type(reg, R.id.et_password, "abc123");
        // The role picker is a dialog: tapping the driver layout and then confirm writes 司机 into
        // the role field.
        click(reg, R.id.et_role);
        Dialog roles = ShadowDialog.getLatestDialog();
        tap(roles.findViewById(R.id.layout_driver));
        tap(roles.findViewById(R.id.tv_comfirm));
        assertEquals("司机", text(reg, R.id.et_role));
        click(reg, R.id.tv_user_agreement);
        assertOpened(UserAgreementActivity.class);
        // 扫推荐人的二维码名片
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(reg, R.id.image_referee);
        Intent scan = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals(SecondActivity.class.getName(), scan.getComponent().getClassName());
        // The intent SecondActivity returned for the saved card is handed back to the register
        // screen, which fills the referee field with the referrer's username.
        shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, scanImage(card));
        assertEquals("u13800000101", text(reg, R.id.et_referee));

        click(reg, R.id.btn_register);
        // Registration starts MainActivity from a background thread, so the test polls for it
        // instead of checking once.
        Intent started = awaitStarted(MainActivity.class);
        ServerStore.User user = server().userByPhone("13800000102");
        // Picking 司机 in the dialog is stored as role 2.
        assertEquals(2, user.role);
        // The server credits the referrer named by the card; a score of 10 is expected after one
        // referred registration.
        assertEquals(10, server().userByPhone("13800000101").score);
        assertEquals(user.id, stored().getId());
        // FromRegister is 1 on this intent; the authentication dialog checked below appears when
        // MainActivity is built with it.
        assertEquals(1, started.getIntExtra("FromRegister", 0));

        // MainActivity is built with the intent it was actually started with, so its extras reach
        // it; it also logs the new user into chat.
        Robolectric.buildActivity(MainActivity.class, started).setup();
        idle();
        assertEquals(user.id + "", EMClient.getInstance().getCurrentUser());
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(texts(auth.getWindow().getDecorView()).contains("注册成功，是否马上去认证？"));
        // Confirming the dialog must open driver certification.
        tap(auth.findViewById(R.id.dialog_comfirm));
        assertOpened(DriverCertificationActivity.class);
    }

    /**
     * A plain password login: the user is saved locally, logged into chat and shown on the Me tab.
     */
    @Test
    public void logInWithPasswordStoresUserLogsInChatAndShowsMe() {
        int id = TestApp.register("13800000201", 1);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800000201");
        type(login, R.id.et_password, TestApp.PASSWORD);
        click(login, R.id.btn_login);

        // open builds MainActivity so that its start-up work, such as the chat login checked
        // below, runs.
        MainActivity main = open(assertOpened(MainActivity.class));
        assertEquals(id, stored().getId());
        // The chat account name is the user id written as a string.
        assertEquals(id + "", EMClient.getInstance().getCurrentUser());
        String me = texts(meTab(main));
        // Role 1 shows its name 个人 on the Me tab, as the role table in
        // meTabMenuOfPersonalLineAndCompany also expects.
        assertTrue(me, me.contains("u13800000201") && me.contains("个人"));
    }

    /**
     * The first QR login of a role 3 user goes through the bind screen; once bound, the next QR
     * login skips it.
     */
    @Test
    public void thirdPartyLogInBindsOnceThenLogsInDirectly() {
        int id = TestApp.register("13800000301", 3);
        // Fixes the user id and name that the QQ.NAME platform login returns, so the binding can
        // be checked by that id.
        ShareSDK.setPlatformUser(QQ.NAME, "qq-301", "QQ301");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_qq);
        Intent bindIntent = assertOpened(BindAccountActivity.class);
        // The bind screen gets type 2; the server stores the platform id under the same key 2 in
        // the user's binds.
        assertEquals(2, bindIntent.getIntExtra("type", 0));

        BindAccountActivity bind = open(bindIntent);
        type(bind, R.id.baccount_phone_input_code_et, "13800000301");
        // Sending the bind code makes the screen show the phone's existing role, 干线 for role 3;
        // this code is stored in bindCodes, not smsCodes.
        click(bind, R.id.baccount_pwd_send_code_tv);
        assertEquals("干线", text(bind, R.id.baccount_role_input_tv));
        type(bind, R.id.baccount_pwd_input_code_et, server().bindCodes.get("13800000301"));
        type(bind, R.id.baccount_pwd_input_new_pwd_et, TestApp.PASSWORD);
        click(bind, R.id.baccount_btn_com);
        assertOpened(MainActivity.class);
        assertEquals(id, stored().getId());
        assertEquals(id + "", EMClient.getInstance().getCurrentUser());
        assertEquals("qq-301", server().users.get(id).binds.get(2));

        // 下次用 QQ 登录：已绑定，直接登录
        logOutHere();
        click(launch(LoginActivity.class), R.id.tv_login_qq);
        assertOpened(MainActivity.class);
        assertEquals(id, stored().getId());
    }

    /**
     * LoginActivity stays alive while the password screen is used, and its fields are filled again
     * afterwards for the second login.
     */
    @Test
    public void forgottenPasswordFromLoginScreenThenLogInWithIt() {
        int id = TestApp.register("13800000401", 1);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ModifyPassWordActivity forget = open(assertOpened(ModifyPassWordActivity.class));
        // Reached from the login screen, ModifyPassWordActivity shows the 忘记密码 title.
        assertTrue(texts(forget.getWindow().getDecorView()).contains("忘记密码"));
        type(forget, R.id.tv_phone, "13800000401");
        click(forget, R.id.tv_send_code);
        assertEquals("短信已发送", toast());
        type(forget, R.id.et_code, server().smsCodes.get("13800000401"));
        type(forget, R.id.et_password, "new456");
        click(forget, R.id.btn_modify);
        assertEquals("修改成功", toast());
        // After a successful change the screen finishes itself, returning the user to the login
        // screen.
        assertTrue(forget.isFinishing());
        assertEquals("new456", server().users.get(id).password);

        type(login, R.id.et_phone, "13800000401");
        type(login, R.id.et_password, "new456");
        click(login, R.id.btn_login);
        assertEquals(id, stored().getId());
    }

    /**
     * Reached from account info, the phone is filled in and masked, so only the code and new
     * password are typed.
     */
    @Test
    public void changePasswordFromAccountInfo() {
        int id = TestApp.login("13800000501", 2);
        click(launch(AccountInfoActivity.class), R.id.rl_password);
        ModifyPassWordActivity change = open(assertOpened(ModifyPassWordActivity.class));
        // The middle four digits are masked: 13800000501 shows as 138****0501.
        assertEquals("138****0501", text(change, R.id.tv_phone));
        click(change, R.id.tv_send_code);
        type(change, R.id.et_code, server().smsCodes.get("13800000501"));
        type(change, R.id.et_password, "chg789");
        click(change, R.id.btn_modify);
        assertEquals("修改成功", toast());
        assertEquals("chg789", server().users.get(id).password);
    }

    /**
     * Push starts switched on; one tap switches it off both on the server, where push becomes 0,
     * and in JPush locally.
     */
    @Test
    public void settingsSwitchPushOff() {
        int id = TestApp.login("13800000601", 4);
        SettingActivity setting = launch(SettingActivity.class);
        CheckBox push = setting.findViewById(R.id.cb_push);
        assertTrue(push.isChecked());
        click(setting, R.id.cb_push);
        assertEquals("已关闭推送", toast());
        assertEquals(0, server().users.get(id).push);
        assertTrue(JPushInterface.isPushStopped(setting));
    }

    @Test
    public void logOutFromAccountInfoLeavesVisitorMeTab() {
        TestApp.login("13800000651", 1);
        AccountInfoActivity info = launch(AccountInfoActivity.class);
        click(info, R.id.btn_exit_login);
        // Log-out asks for confirmation first, through the dialog's dialog_comfirm button.
        confirmDialog();
        assertOpened(LoginActivity.class);
        // stored() returns null here because log-out leaves the saved user empty.
        assertNull(stored());
        assertNull(EMClient.getInstance().getCurrentUser());
        // A visitor's Me tab shows ll_visitors and hides ll_login_layout.
        View me = meTab(launch(MainActivity.class));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_visitors).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_login_layout).getVisibility());
    }

    @Test
    public void accountInfoAvatarNicknameBindingAndAddress() throws IOException {
        int id = TestApp.login("13800000701", 1);
        // The controller is kept so the activity can be destroyed at the end; every step below
        // goes back to this same screen.
        ActivityController<AccountInfoActivity> controller = Robolectric.buildActivity(AccountInfoActivity.class).setup();
        AccountInfoActivity info = controller.get();
        idle();
        String shown = texts(info.getWindow().getDecorView());
        // A new user starts with QQ not bound.
        assertTrue(shown, shown.contains("u13800000701") && text(info, R.id.tv_qq).equals("未绑定"));

        // 头像：从相册选一张
        click(info, R.id.image_photo);
        clickInPopup(R.id.person_detail_Album);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)))));
        idle();
        assertEquals("修改成功", toast());
        String photo = server().users.get(id).header;
        assertTrue(photo, photo.contains("/uploads/"));
        // The uploaded URL is saved on the server and in the locally stored user alike.
        assertEquals(photo, stored().getHeader());

        // 头像：默认头像第三个
        click(info, R.id.image_photo);
        clickInPopup(R.id.person_detail_selectPhoto_default);
        DefaultHeadIconActivity icons = open(assertOpened(DefaultHeadIconActivity.class));
        tap(((RecyclerView) icons.findViewById(R.id.default_icon_rv)).getChildAt(2));
        click(icons, R.id.left_txt);
        String chosen = server().users.get(id).header;
        assertTrue(chosen, !chosen.equals(photo) && chosen.equals(stored().getHeader()));

        // 昵称
        click(info, R.id.rl_nickname);
        ModifyNicknameActivity nick = open(assertOpened(ModifyNicknameActivity.class));
        type(nick, R.id.et_nickName, "newnick");
        click(nick, R.id.btn_modify);
        assertEquals("newnick", server().users.get(id).username);
        assertEquals("newnick", stored().getUsername());

        // 绑定、解绑 QQ
        ShareSDK.setPlatformUser(QQ.NAME, "qq-701", "QQ701");
        click(info, R.id.rl_qq);
        assertEquals("绑定成功", toast());
        assertEquals("已绑定", text(info, R.id.tv_qq));
        assertEquals("qq-701", server().users.get(id).binds.get(2));
        click(info, R.id.rl_qq);
        confirmDialog();
        assertEquals("未绑定", text(info, R.id.tv_qq));
        assertFalse(server().users.get(id).binds.containsKey(2));

        click(info, R.id.rl_address);
        assertOpened(SelectAddressActivity.class);
        controller.pause().stop().destroy();
    }

    /**
     * A role 2 user's card shows their name and 司机, and scanning the saved card returns their own
     * details.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCardShowsUserAndScansBack() throws IOException {
        int id = TestApp.login("13800000801", 2);
        QRCodeActivity qr = launch(QRCodeActivity.class);
        String shown = texts(qr.getWindow().getDecorView());
        assertTrue(shown, shown.contains("u13800000801") && shown.contains("司机"));

        // The scan result has result_type 1 and a CodeBean JSON carrying the uid, the role as a
        // string and the username.
        Intent result = scanImage(saveCard(qr));
        assertEquals(1, result.getIntExtra("result_type", 0));
        CodeBean code = new Gson().fromJson(result.getStringExtra("result_string"), CodeBean.class);
        assertEquals(id + "", code.getUid());
        assertEquals("2", code.getRole());
        assertEquals("u13800000801", code.getUsername());
    }

    /**
     * Needs no login: the hotline asks for confirmation and then starts a dial intent, and both
     * pages load URLs built from the logistics.host system property.
     */
    @Test
    public void aboutCallsHotlineAndOpensVersionIntroAndAgreementPages() {
        AboutMeActivity about = launch(AboutMeActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_version));
        click(about, R.id.rl_connecus);
        confirmDialog();
        // The dial intent is taken from the application's list of started activities, the same
        // list assertOpened reads.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        click(about, R.id.rl_intro);
        IntroVerActivity intro = open(assertOpened(IntroVerActivity.class));
        // The intro page loads the host plus /pages/1.html; the agreement page loads the host plus
        // /pages/2.html.
        assertEquals(System.getProperty("logistics.host") + "/pages/1.html", loadedUrl(intro, R.id.webView_intro));
        UserAgreementActivity agreement = launch(UserAgreementActivity.class);
        assertEquals(System.getProperty("logistics.host") + "/pages/2.html", loadedUrl(agreement, R.id.webView_agreement));
    }

    /**
     * The comment is put straight into the server store, targeting the logged-in user with 4
     * stars; its author is registered as role 2, so 司机 appears beside it.
     */
    @Test
    public void myStarFromMeTabShowsRatingAndComments() {
        int id = TestApp.login("13800000901", 1);
        ServerStore.Comment comment = new ServerStore.Comment();
        comment.id = 1;
        comment.uid = TestApp.register("13800000902", 2);
        comment.targetUid = id;
        comment.type = 2;
        comment.star = 4;
        comment.content = "准时送达";
        comment.time = ServerStore.now();
        server().comments.put(comment.id, comment);

        View me = meTab(launch(MainActivity.class));
        // Menu index 3 is MyStarActivity for role 1, as the menu table in
        // meTabMenuOfPersonalLineAndCompany shows.
        clickMenu(me, 3);
        MyStarActivity star = open(assertOpened(MyStarActivity.class));
        idle();
        String shown = texts(star.getWindow().getDecorView());
        assertTrue(shown, shown.contains("u13800000901的星级") && shown.contains("准时送达") && shown.contains("司机"));
        assertEquals(4f, ((com.iarcuschin.simpleratingbar.SimpleRatingBar) star.findViewById(R.id.home_rating)).getRating(), 0.01);
    }

    /**
     * A visitor's login button, settings icon and menu items all open LoginActivity instead of
     * their own screens.
     */
    @Test
    public void meTabOfVisitorSendsEveryEntryToLogIn() {
        View me = meTab(launch(MainActivity.class));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_visitors).getVisibility());
        tap(me.findViewById(R.id.btn_login));
        assertOpened(LoginActivity.class);
        tap(me.findViewById(R.id.iv_setting));
        assertOpened(LoginActivity.class);
        clickMenu(me, 3);
        assertOpened(LoginActivity.class);
    }

    @Test
    public void meTabMenuOfPersonalLineAndCompany() {
        // One row per role in roles; role 3 (干线) differs only in its order and collect screens,
        // which are the line versions.
        Class<?>[][] menus = {
                {MyGoodsListActivity.class, MyYuYueListActivity.class, CommonCarSourceActivity.class, MyStarActivity.class, PersonalMyCollectActivity.class, AboutMeActivity.class},
                {MyGoodsListActivity.class, MyLineOrderActivity.class, CommonCarSourceActivity.class, MyStarActivity.class, LineMyCollectActivity.class, AboutMeActivity.class},
                {MyGoodsListActivity.class, MyYuYueListActivity.class, CommonCarSourceActivity.class, MyStarActivity.class, PersonalMyCollectActivity.class, AboutMeActivity.class}};
        int[] roles = {1, 3, 4};
        String[] names = {"个人", "干线", "企业"};
        // Each round logs out first so the new login replaces the saved user; phones are
        // 13800001000, 13800001001 and 13800001002 for r of 0, 1 and 2.
        for (int r = 0; r < roles.length; r++) {
            logOutHere();
            TestApp.login("1380000100" + r, roles[r]);
            View me = meTab(launch(MainActivity.class));
            String shown = texts(me);
            assertTrue(shown, shown.contains("u1380000100" + r) && shown.contains(names[r]));
            // The banner's ViewPager is the first child of scalbannerView, and it holds one page
            // per server banner.
            ViewPager banner = (ViewPager) ((ViewGroup) me.findViewById(R.id.scalbannerView)).getChildAt(0);
            assertEquals(server().banners.size(), banner.getAdapter().getCount());
            for (int i = 0; i < menus[r].length; i++) {
                clickMenu(me, i);
                assertOpened(menus[r][i]);
            }
            tap(me.findViewById(R.id.iv_setting));
            assertOpened(SettingActivity.class);
            tap(me.findViewById(R.id.tv_account_info));
            assertOpened(AccountInfoActivity.class);
        }
    }

    /**
     * A role 2 user gets DriverCenterFragment, whose entries and banner have their own ids; MyStar
     * opens with the user's own id as otherUid.
     */
    @Test
    public void meTabOfDriverOpensEachEntry() {
        int id = TestApp.login("13800001101", 2);
        View me = meTab(launch(MainActivity.class));
        assertEquals("u13800001101", ((TextView) me.findViewById(R.id.tv_driver_name)).getText().toString());
        ViewPager banner = (ViewPager) ((ViewGroup) me.findViewById(R.id.scalbanner_view)).getChildAt(0);
        assertEquals(server().banners.size(), banner.getAdapter().getCount());
        int[] entries = {R.id.image_setting, R.id.ll_my_route, R.id.ll_my_order, R.id.tv_account_info, R.id.ll_my_collect, R.id.ll_about_me, R.id.ll_my_star};
        Class<?>[] screens = {SettingActivity.class, MyRouteActivity.class, MyOrderActivity.class, AccountInfoActivity.class, MyCollectionDrActivity.class, AboutMeActivity.class, MyStarActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(me.findViewById(entries[i]));
            Intent opened = assertOpened(screens[i]);
            if (screens[i] == MyStarActivity.class) {
                assertEquals(id, opened.getIntExtra("otherUid", 0));
            }
        }
        // The insurance entry opens no screen; it shows a dialog containing 正在筹建中.
        tap(me.findViewById(R.id.ll_baoxian));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在筹建中"));
    }

    // ------------------------------------------------------------------ helpers

    /** 本机退出登录（同账户信息页退出：清掉保存的用户，退出聊天） */
    private static void logOutHere() {
        // An empty string is written rather than the key being removed; stored() then reads it as
        // null.
        SPUtils.put(RuntimeEnvironment.getApplication(), "appUserBean", "");
        EMClient.getInstance().logout(true);
    }

    /**
     * Gson returns null for an empty string, which is how a logged-out state reads; otherwise it
     * returns the saved user JSON as a UserBean.
     */
    private static UserBean stored() {
        return new Gson().fromJson((String) SPUtils.get(RuntimeEnvironment.getApplication(), "appUserBean", ""), UserBean.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 最近打开的页面是 type，返回它的 Intent */
    static Intent assertOpened(Class<?> type) {
        // Idling first lets the work a click posted start the activity; getNextStartedActivity
        // removes the intent, so the next call sees the one after it.
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When nothing was started, the expected class name is compared with null and the
        // assertion fails.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** 注册成功后由后台线程打开 MainActivity，等它 */
    private static Intent awaitStarted(Class<?> type) throws InterruptedException {
        // Up to 250 rounds with a 20 ms sleep each, about 5 s of sleeping; peek leaves the intent
        // queued so assertOpened can still take it.
        for (int i = 0; i < 250; i++) {
            idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Intents without a component, such as implicit ones, are skipped while waiting.
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return assertOpened(type);
            }
            Thread.sleep(20);
        }
        // When the wait runs out, assertOpened reports whatever is next, or null.
        return assertOpened(type);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 点一下并让主线程跑完（ButterKnife 的点击要等主线程再放开下一次点击） */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void confirmDialog() {
        // Taps dialog_comfirm on the latest dialog; the click fails when that dialog has no such
        // view.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm));
    }

    private static void clickInPopup(int id) {
        // The popup is the latest one recorded on the application's shadow; the id is looked up in
        // its content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** 点"我的"，返回显示出来的 MeMenuFragment 或 DriverCenterFragment 的 View */
    private static View meTab(MainActivity main) {
        // MainActivity can hold several fragments, so the shown one is chosen by isVisible:
        // MeMenuFragment for non-driver roles, DriverCenterFragment for drivers.
        click(main, R.id.radio_button_me);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if ((f instanceof MeMenuFragment || f instanceof DriverCenterFragment) && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static void clickMenu(View me, int index) {
        // The item at index must already be laid out in rv_list to have a view holder.
        RecyclerView list = me.findViewById(R.id.rv_list);
        tap(list.findViewHolderForAdapterPosition(index).itemView);
    }

    private static File png(Bitmap bitmap) throws IOException {
        // The file goes into the application's cache directory as a temporary PNG.
        File file = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** 把名片上的二维码存成图片 */
    static File saveCard(QRCodeActivity qr) throws IOException {
        // The QR view must hold a BitmapDrawable for the cast; NATIVE graphics make its pixels
        // real.
        return png(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iamge_qr_code)).getDrawable()).getBitmap());
    }

    /** 在扫码页从相册选这张图，返回扫码页交回的结果 */
    static Intent scanImage(File image) {
        // Uses the album path of the scan screen: the picked image is returned as the result, the
        // screen finishes, and its result intent is handed back.
        SecondActivity second = launch(SecondActivity.class);
        click(second, R.id.tv_album);
        Intent pick = shadowOf(second).getNextStartedActivityForResult().intent;
        shadowOf(second).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(second.isFinishing());
        return shadowOf(second).getResultIntent();
    }

    private static String loadedUrl(Activity activity, int id) {
        // Reads the last URL the WebView loaded from its Robolectric shadow.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }
}

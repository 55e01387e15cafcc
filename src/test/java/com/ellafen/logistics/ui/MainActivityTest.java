/*
 * Robolectric tests of MainActivity as the app shell: the bottom tabs, the publish button, the
 * prompts, the QR entries, location reporting and the back key. started() drains the intents
 * already queued, runs an action, idles and returns the next intent started, so each check sees
 * only what that tap opened. Tests move a user between states by writing status on the stub
 * server: 1 shows the authing badge, 2 shows the disabled message, 3 lets publishing through. A
 * fresh login without a status set gets the not-authenticated prompt. launch() builds MainActivity
 * from an explicit intent for the cases that need extras or a deep link.
 */
package com.ellafen.logistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.driver.QRCodeActivity;
import com.ellafen.logistics.ui.activity.line.LineDetailActivity;
import com.ellafen.logistics.ui.activity.personal.PersonalAuthentActivity;
import com.ellafen.logistics.ui.activity.publish.PublishCarSourcesActivity;
import com.ellafen.logistics.ui.activity.publish.PublishGoodsSourcesActivity;
import com.ellafen.logistics.ui.activity.register.SecondActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.logistics.ui.fragment.DriverCenterFragment;
import com.ellafen.logistics.ui.fragment.MeMenuFragment;
import com.ellafen.stub.ServerStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The shell: MainActivity's tabs, publish button, prompts, QR entries, position report and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen the action starts (null for none), after forgetting those started before. */
    private static Intent started(Runnable action) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // 先清空之前打开的页面
        }
        action.run();
        TestApp.idle();
        // Only the first intent started by the action is returned; any later ones stay queued
        // until the next call drains them.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Class<?> startedBy(Runnable action) {
        Intent next = started(action);
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded is turned into an AssertionError, so the test
            // fails with that cause.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String shown(Activity activity) {
        return TestApp.texts(activity.getWindow().getDecorView());
    }

    private static String dialogMessage() {
        // Reads the message view of the most recently shown dialog. If no dialog has been shown,
        // getLatestDialog yields nothing and the lookup fails.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    private static MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume with the given intent, and
        // the following idle lets its posted work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestApp.idle();
        return main;
    }

    private static Intent mainIntent() {
        return new Intent(app(), MainActivity.class);
    }

    @Test
    public void homeTabShowsWhatTheServerHolds() {
        MainActivity main = TestApp.launch(MainActivity.class);
        String shown = shown(main);
        assertTrue(shown, shown.contains("首页"));
        assertTrue(shown, shown.contains("游客"));
        // 头条轮播服务器的系统公告
        assertTrue(shown, TestApp.server().notices.values().stream().anyMatch(n -> n.category == 1 && shown.contains(n.title)));
        // 轮播图是服务器的横幅
        ViewGroup banner = main.findViewById(R.id.home_bannerView);
        assertTrue(banner.isShown());
        // The banner's pager shows one page per banner held by the server.
        assertEquals(TestApp.server().banners.size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void visitorIsSentToLoginForMessagesOrdersAndPublish() {
        MainActivity main = TestApp.launch(MainActivity.class);
        assertEquals(LoginActivity.class, startedBy(() -> main.findViewById(R.id.radio_button_msg).performClick()));
        assertEquals(LoginActivity.class, startedBy(() -> main.findViewById(R.id.radio_button_order).performClick()));
        assertEquals(LoginActivity.class, startedBy(() -> main.findViewById(R.id.publish_ll).performClick()));
        // The me tab is open to visitors: nothing is started, and MeMenuFragment shows the visitor
        // layout instead.
        assertNull(startedBy(() -> main.findViewById(R.id.radio_button_me).performClick()));
        // 我的：游客布局
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeMenuFragment));
        assertTrue(main.findViewById(R.id.ll_visitors).isShown());
    }

    @Test
    public void loggedInTabsAndMeTabByRole() {
        int uid = TestApp.login("13800000201", 1);
        // 认证审核中：MainActivity 回到前台时向服务器查认证状态
        TestApp.server().users.get(uid).status = 1;
        MainActivity main = TestApp.launch(MainActivity.class);
        TestApp.click(main, R.id.radio_button_msg);
        assertTrue(shown(main), shown(main).contains("系统消息"));
        TestApp.click(main, R.id.radio_button_order);
        assertTrue(shown(main), shown(main).contains("我的订单"));
        TestApp.click(main, R.id.radio_button_me);
        String shown = shown(main);
        assertTrue(shown, shown.contains("个人") && shown.contains("u13800000201"));
        ImageView badge = main.findViewById(R.id.iv_renzheng);
        // The authentication badge must be built from img_authing, the drawable for status 1.
        assertEquals(R.mipmap.img_authing, shadowOf(badge.getDrawable()).getCreatedFromResId());

        // Logging in again as a role 2 user switches the current account, and a new MainActivity
        // then shows DriverCenterFragment on the me tab.
        TestApp.login("13800000202", 2);
        MainActivity driver = TestApp.launch(MainActivity.class);
        TestApp.click(driver, R.id.radio_button_me);
        assertTrue(driver.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DriverCenterFragment));
        assertTrue(shown(driver), shown(driver).contains("u13800000202"));
    }

    @Test
    public void publishOpensByRoleOnceVerified() {
        int uid = TestApp.login("13800000203", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        // A freshly logged-in user gets the not-authenticated dialog and no screen.
        assertNull(startedBy(() -> main.findViewById(R.id.publish_ll).performClick()));
        assertEquals("很抱歉，您还未认证，请先前去实名认证", dialogMessage());
        TestApp.server().users.get(uid).status = 2;
        main.findViewById(R.id.publish_ll).performClick();
        TestApp.idle();
        assertEquals("很抱歉，您的账号已被禁用，请联系客服电话400－0123-456", dialogMessage());
        // 服务器审核通过后，发布货源
        TestApp.server().users.get(uid).status = 3;
        // Status 3 opens the goods publish screen for role 1; for role 2 the same button opens the
        // car publish screen.
        assertEquals(PublishGoodsSourcesActivity.class, startedBy(() -> main.findViewById(R.id.publish_ll).performClick()));

        int driver = TestApp.login("13800000204", 2);
        TestApp.server().users.get(driver).status = 3;
        MainActivity driverMain = TestApp.launch(MainActivity.class);
        assertEquals(PublishCarSourcesActivity.class, startedBy(() -> driverMain.findViewById(R.id.publish_ll).performClick()));
    }

    @Test
    public void afterRegisterOffersToAuthenticate() {
        TestApp.login("13800000205", 1);
        // The FromRegister extra makes MainActivity offer authentication in a dialog, and its
        // confirm button opens PersonalAuthentActivity.
        MainActivity main = launch(mainIntent().putExtra("FromRegister", 1));
        assertEquals("注册成功，是否马上去认证？", dialogMessage());
        assertEquals(PersonalAuthentActivity.class, startedBy(() ->
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick()));
    }

    @Test
    public void pushTypeOneOpensTheMessagesTab() {
        TestApp.login("13800000206", 1);
        // pushType 1 selects the messages tab on launch, so the home banner is not shown.
        MainActivity main = launch(mainIntent().putExtra("pushType", 1));
        assertTrue(((RadioButton) main.findViewById(R.id.radio_button_msg)).isChecked());
        String shown = shown(main);
        assertTrue(shown, shown.contains("系统消息") && shown.contains("平台上线公告"));
        assertFalse(main.findViewById(R.id.home_bannerView).isShown());
    }

    @Test
    public void qrDeepLinkSendsAVisitorToLogin() {
        Intent link = mainIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("logistics://main?param=1"));
        // A one-element array lets the lambda hand back the activity it builds.
        MainActivity[] main = new MainActivity[1];
        assertEquals(LoginActivity.class, startedBy(() -> main[0] = launch(link)));
        // A visitor following the deep link is sent to login, and MainActivity finishes itself.
        assertTrue(main[0].isFinishing());

        TestApp.login("13800000207", 1);
        // After login the same link keeps MainActivity open.
        MainActivity loggedIn = launch(new Intent(link));
        assertFalse(loggedIn.isFinishing());
    }

    /** The QR card that QRCodeActivity shows for the logged-in user, saved as a picture. */
    private static Uri myQrCard() throws Exception {
        QRCodeActivity card = TestApp.launch(QRCodeActivity.class);
        // The QR code is read from the card's image view and saved as a PNG in the cache, so it
        // can be handed over as a picked picture by its file uri.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iamge_qr_code)).getDrawable()).getBitmap();
        File file = new File(app().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the home scan button, picks the picture in SecondActivity and hands its result to MainActivity. */
    private static void scan(MainActivity main, Uri picture) {
        TestApp.click(main, R.id.home_zxing);
        // Expects the scan tap to start SecondActivity for a result straight away, which relies on
        // the camera permission having been granted earlier.
        pickIn(main, shadowOf(main).getNextStartedActivityForResult(), picture);
    }

    private static void pickIn(MainActivity main, ShadowActivity.IntentForResult scanning, Uri picture) {
        assertEquals(SecondActivity.class, classOf(scanning.intent));
        // SecondActivity is built from the very intent MainActivity started for a result, so that
        // result can be routed back to it.
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, scanning.intent).setup().get();
        TestApp.click(second, R.id.tv_album);
        ShadowActivity.IntentForResult pick = shadowOf(second).getNextStartedActivityForResult();
        // Answers SecondActivity's album pick with the picture uri; SecondActivity must then
        // finish with its own result.
        shadowOf(second).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(second.isFinishing());
        // Relays SecondActivity's result code and intent to MainActivity as the answer to its
        // request.
        shadowOf(main).receiveResult(scanning.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        TestApp.idle();
    }

    @Test
    public void homeScanOpensTheLineOnTheCard() throws Exception {
        // The card is rendered for a role 3 user, so scanning it should open that user's line.
        int line = TestApp.login("13800000208", 3);
        Uri card = myQrCard();

        TestApp.login("13800000209", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        // 第一次扫码先申请相机权限，允许后打开扫一扫
        TestApp.click(main, R.id.home_zxing);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Request code 100 with grant result 0 (PERMISSION_GRANTED) simulates the user allowing
        // the camera, after which MainActivity opens the scanner.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent detail = started(() -> pickIn(main, shadowOf(main).getNextStartedActivityForResult(), card));
        assertEquals(LineDetailActivity.class, classOf(detail));
        // The line detail screen receives the card owner's id as the "id" extra.
        assertEquals(line, detail.getIntExtra("id", 0));

        // 司机没有权限查看；不是二维码的图片识别失败
        TestApp.login("13800000210", 2);
        MainActivity driver = TestApp.launch(MainActivity.class);
        scan(driver, card);
        assertEquals("抱歉，你没有权限查看", TestApp.toast());
        File blank = new File(app().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            // A blank 50 by 50 bitmap holds no QR code, so decoding it must fail with a toast.
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan(driver, Uri.fromFile(blank));
        assertEquals("解析二维码失败", TestApp.toast());
    }

    @Test
    public void driverPositionIsReportedToTheServer() {
        int driver = TestApp.login("13800000211", 2);
        MainActivity main = TestApp.launch(MainActivity.class);
        ServerStore.User user = TestApp.server().users.get(driver);
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        // A location with an error code is not reported, so the stored latitude stays an empty
        // string.
        main.onLocationChanged(failed);
        TestApp.idle();
        assertEquals("", user.latitude);

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // A successful fix is sent to the server, which stores latitude and longitude as strings
        // parsed back here.
        main.onLocationChanged(fix);
        TestApp.idle();
        assertEquals(31.23, Double.parseDouble(user.latitude), 1e-6);
        assertEquals(121.47, Double.parseDouble(user.longitude), 1e-6);
    }

    @Test
    public void doubleBackLeaves() {
        MainActivity main = TestApp.launch(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows a toast and keeps the activity open.
        assertEquals("再按一次退出", TestApp.toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press right after the first finishes the activity.
        assertTrue(main.isFinishing());
    }
}

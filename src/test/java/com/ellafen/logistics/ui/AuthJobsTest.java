/*
 * Runs each role's authentication, roles 1 to 4 reaching the personal, driver, line and company
 * screens, from the publish button's dialog through typed fields, picked photos and submission.
 * Afterwards each test reads the user's record from ServerStore: status 1 plus the submitted
 * fields and uploads. The private helpers share the UI work: publishDialog and confirm drive the
 * dialog, pickPhoto answers the photo picker, choose relays a ChooseModelsActivity pick, and
 * assertUploaded matches submitted keys to stored files. Further tests cover the message and path
 * for each publish status, calls from the company detail screen, the order of field checks, page
 * switching and rotation.
 */
package com.ellafen.logistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.TestApp;
import com.ellafen.logistics.ui.activity.MainActivity;
import com.ellafen.logistics.ui.activity.company.CompanyAuthenticationActivity;
import com.ellafen.logistics.ui.activity.company.CompanyDetailActivity;
import com.ellafen.logistics.ui.activity.publish.PublishGoodsSourcesActivity;
import com.ellafen.logistics.ui.activity.line.LineAuthenticationActivity;
import com.ellafen.logistics.ui.activity.driver.ChooseModelsActivity;
import com.ellafen.logistics.ui.activity.driver.DriverCertificationActivity;
import com.ellafen.logistics.ui.activity.personal.PersonalAuthentActivity;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.stub.ServerStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Authentication for each role: the form, photos picked and uploaded, the submission and the
 * in-review status that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * Eighteen characters ending in a digit. The personal and driver forms take it, and ID_X
     * covers the X check character.
     */
    private static final String ID_NO = "110101199001011234";
    /** An ID whose check character is X, as the applicant steps of line and company take. */
    private static final String ID_X = "11010119900101123X";

    /**
     * JUnit runs this before every test, so TestApp.start precedes each login, register and launch
     * below.
     */
    @Before
    public void setUp() {
        TestApp.start();
    }

    /** Opens the auth dialog from the publish button and returns its message. */
    private static String publishDialog(MainActivity main) {
        // The message is read from whichever dialog the tap opened last, so every call reflects
        // the user's status at the time of the tap.
        TestApp.click(main, R.id.publish_ll);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    /** Confirms the latest dialog and returns the screen it started, null for none. */
    private static Intent confirm(Activity from) {
        // Drains the queue of started screens, so the intent returned below is the one the confirm
        // tap started; without this an earlier permission request would come back instead.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop what was started before (permission requests)
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        // Lets posted work run before the started-screen queue is read.
        TestApp.idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Writes a small image, as the gallery or camera would hand one over. */
    private static void writeImage(File file) throws Exception {
        // A 40 by 30 red bitmap compresses to a PNG with real bytes, which assertUploaded needs to
        // find non-empty files.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps a photo slot, picks the album in PhotoPopWindow and answers the picker with a small image. */
    private static void pickPhoto(Activity activity, int slotId) throws Exception {
        TestApp.click(activity, slotId);
        // The popup comes from the application shadow and must be the one the slot just opened and
        // still showing before its album entry is tapped.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.person_detail_Album).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Every call rewrites the same picked.png, yet assertUploaded requires a different upload
        // URL for each key, so the URLs cannot come from this file name.
        File file = new File(activity.getCacheDir(), "picked.png");
        writeImage(file);
        // Answers the GET_CONTENT request with a file URI, and idle lets the resulting upload
        // finish before the next step.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.idle();
    }

    /** Opens the auth screen a new user of the role reaches from the publish button's dialog. */
    private static <T extends Activity> T openAuth(MainActivity main, Class<T> type) {
        // A freshly logged-in user still gets the not-yet-authenticated message. The auth screen
        // is then built from the very intent confirm started, so any extras it carries reach the
        // screen.
        assertEquals("很抱歉，您还未认证，请先前去实名认证", publishDialog(main));
        Intent next = confirm(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Fills the company form that line and company authentication share. */
    private static void fillCompany(Activity auth) {
        TestApp.type(auth, R.id.input_company_name, "顺达物流");
        TestApp.type(auth, R.id.input_company_lega, "王五");
        TestApp.type(auth, R.id.input_company_tel, "01088886666");
        TestApp.type(auth, R.id.input_company_adress, "北京市朝阳区");
    }

    /** Fills the applicant step of line and company authentication, with its three photos. */
    private static void fillApplicant(Activity auth) throws Exception {
        TestApp.type(auth, R.id.input_person_name, "赵六");
        TestApp.type(auth, R.id.input_person_id_number, ID_X);
        pickPhoto(auth, R.id.show_person_pic);
        pickPhoto(auth, R.id.show_id_pic);
        pickPhoto(auth, R.id.show_person_card_pic);
    }

    /** Taps a car-spec row, picks the item at position in ChooseModelsActivity and hands the choice back. */
    private static void choose(Activity host, int rowId, int position) {
        TestApp.click(host, rowId);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // The chooser is built from the host's own request intent, so it sees what the host asked
        // for.
        ChooseModelsActivity choose = Robolectric.buildActivity(ChooseModelsActivity.class, request).setup().get();
        TestApp.idle();
        RecyclerView list = choose.findViewById(R.id.rv_models);
        // Measuring and laying out at 480 by 800 gives the RecyclerView child views; without
        // layout, getChildAt(position) finds no child to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(position).performClick();
        // The chooser's result code and intent are handed back to the host as if the system had
        // delivered them.
        shadowOf(host).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        TestApp.idle();
    }

    /** Submits and returns the toast it gave. */
    private static String submit(Activity auth, int buttonId) {
        TestApp.click(auth, buttonId);
        return TestApp.toast();
    }

    /** Each key the user submitted names its own file that a picked image was uploaded to. */
    private static void assertUploaded(ServerStore.User user, String... keys) {
        // A URL seen twice makes add return false, so two keys pointing at one upload fail the
        // check.
        Set<String> urls = new HashSet<>();
        for (String key : keys) {
            String url = user.auth.get(key);
            // The file key is the URL text after /uploads/, so for example x/uploads/abc.png looks
            // up abc.png.
            byte[] file = TestApp.server().files.get(url.substring(url.indexOf("/uploads/") + "/uploads/".length()));
            assertTrue(key + " " + url, file != null && file.length > 0 && urls.add(url));
        }
    }

    @Test
    public void personalAuthUploadsPhotosAndGoesInReview() throws Exception {
        // Role 1 leads openAuth to PersonalAuthentActivity; the uid reads the record back after
        // submitting.
        int uid = TestApp.login("13911000001", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        PersonalAuthentActivity auth = openAuth(main, PersonalAuthentActivity.class);
        TestApp.type(auth, R.id.edt_name, "张三");
        TestApp.type(auth, R.id.edt_id, ID_NO);
        pickPhoto(auth, R.id.fl_upload_header);
        pickPhoto(auth, R.id.fl_upload_id);
        TestApp.click(auth, R.id.btn_personal_auth);

        assertEquals("认证审核中", TestApp.toast());
        assertTrue(auth.isFinishing());
        ServerStore.User user = TestApp.server().users.get(uid);
        // Status 1 is what the later publish tap answers with the in-review message.
        assertEquals(1, user.status);
        assertEquals("张三", user.auth.get("name"));
        assertEquals(ID_NO, user.auth.get("sfID"));
        assertUploaded(user, "header", "sfImg");
        assertEquals("很抱歉，认证还在审核中，暂时无法查看", publishDialog(main));
        ((RadioButton) main.findViewById(R.id.radio_button_me)).setChecked(true);
        TestApp.idle();
        ImageView badge = main.findViewById(R.id.iv_renzheng);
        assertEquals(R.mipmap.img_authing, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void driverAuthWithCarInfoGoesInReview() throws Exception {
        int uid = TestApp.login("13911000002", 2);
        MainActivity main = TestApp.launch(MainActivity.class);
        DriverCertificationActivity auth = openAuth(main, DriverCertificationActivity.class);
        TestApp.type(auth, R.id.et_real_name, "李四");
        TestApp.type(auth, R.id.et_id_number, ID_NO);
        pickPhoto(auth, R.id.fl_upload_header);
        pickPhoto(auth, R.id.fl_upload_id);
        pickPhoto(auth, R.id.fl_upload_driverId);
        TestApp.click(auth, R.id.btn_next);

        // Choosing the blue plate is what ends up stored as plate_color "2".
        TestApp.click(auth, R.id.image_blue);
        TestApp.type(auth, R.id.tv_plate, "京A12345");
        // Positions 1 and 2 are checked below against carModels.get(1) for model and
        // carLengths.get(2) for width, so the commander row lists car lengths.
        choose(auth, R.id.rl_models, 1);
        choose(auth, R.id.rl_commander, 2);
        choose(auth, R.id.rl_spec, 0);
        pickPhoto(auth, R.id.fl_upload_DrivingLicense);
        pickPhoto(auth, R.id.fl_upload_TaxiLicense);
        pickPhoto(auth, R.id.fl_upload_sideCar);
        pickPhoto(auth, R.id.fl_upload_carFront);
        TestApp.click(auth, R.id.btn_apply_authentication);

        assertEquals("认证审核中", TestApp.toast());
        assertTrue(auth.isFinishing());
        ServerStore.User user = TestApp.server().users.get(uid);
        assertEquals(1, user.status);
        assertEquals("李四", user.auth.get("name"));
        assertEquals("京A12345", user.auth.get("plate"));
        assertEquals("2", user.auth.get("plate_color"));
        assertEquals(TestApp.server().carModels.get(1), user.auth.get("model"));
        assertEquals(TestApp.server().carLengths.get(2), user.auth.get("width"));
        String spec = ((TextView) auth.findViewById(R.id.et_spec)).getText().toString();
        // The spec text shown on screen must be non-empty and match the stored spec exactly.
        assertTrue(!spec.isEmpty() && spec.equals(user.auth.get("spec")));
        // Seven keys, one for each photo picked across the two pages.
        assertUploaded(user, "header", "sfzImg", "driveImg", "xszImg", "yyzImg", "sideImg", "frontImg");
        assertEquals("很抱歉，认证还在审核中，暂时无法查看", publishDialog(main));
    }

    @Test
    public void lineAuthWithApplicantGoesInReview() throws Exception {
        int uid = TestApp.login("13911000003", 3);
        MainActivity main = TestApp.launch(MainActivity.class);
        LineAuthenticationActivity auth = openAuth(main, LineAuthenticationActivity.class);
        fillCompany(auth);
        pickPhoto(auth, R.id.line_show_company_licenseig);
        // This button takes the applicant path, so name keeps the legal person typed by
        // fillCompany and realname gets the applicant.
        TestApp.click(auth, R.id.btn_imnot_company_lega);
        fillApplicant(auth);
        TestApp.click(auth, R.id.btn_apply_authentication);

        assertEquals("认证审核中", TestApp.toast());
        assertTrue(auth.isFinishing());
        ServerStore.User user = TestApp.server().users.get(uid);
        assertEquals(1, user.status);
        assertEquals("顺达物流", user.auth.get("company"));
        assertEquals("王五", user.auth.get("name"));
        assertEquals("赵六", user.auth.get("realname"));
        assertEquals(ID_X, user.auth.get("sfzID"));
        assertUploaded(user, "codeimg", "header", "sfzImg", "card");
        assertEquals("很抱歉，认证还在审核中，暂时无法查看", publishDialog(main));
    }

    @Test
    public void companyAuthWithApplicantGoesInReview() throws Exception {
        int uid = TestApp.login("13911000004", 4);
        MainActivity main = TestApp.launch(MainActivity.class);
        CompanyAuthenticationActivity auth = openAuth(main, CompanyAuthenticationActivity.class);
        fillCompany(auth);
        pickPhoto(auth, R.id.show_company_license);
        pickPhoto(auth, R.id.show_company_pic);
        // The next-step button is reached only after both company photos are picked, since step
        // one checks them.
        TestApp.click(auth, R.id.btn_next_step);
        fillApplicant(auth);
        TestApp.click(auth, R.id.btn_apply_authentication);

        // Unlike the other roles, no toast is checked here; the finished screen and the stored
        // record show the submission.
        assertTrue(auth.isFinishing());
        ServerStore.User user = TestApp.server().users.get(uid);
        assertEquals(1, user.status);
        assertEquals("顺达物流", user.auth.get("company"));
        assertEquals("01088886666", user.auth.get("telphone"));
        assertEquals("赵六", user.auth.get("realname"));
        assertUploaded(user, "codeimg", "companyimg", "header", "sfzImg", "card");
        assertEquals("很抱歉，认证还在审核中，暂时无法查看", publishDialog(main));
    }

    @Test
    public void publishCheckGivesEachStatusItsMessageAndPath() {
        int uid = TestApp.login("13911000005", 1);
        MainActivity main = TestApp.launch(MainActivity.class);
        ServerStore.User user = TestApp.server().users.get(uid);
        // The status is changed straight on the server record, and each publish tap reflects it,
        // so the app reads the status at tap time.
        user.status = 2;
        assertEquals("很抱歉，您的账号已被禁用，请联系客服电话400－0123-456", publishDialog(main));
        // For a disabled account, confirm starts a dial intent whose number is the digits of the
        // message's phone with the separators dropped.
        Intent dial = confirm(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000123456", dial.getDataString());
        user.status = 4;
        assertEquals("很抱歉，认证失败", publishDialog(main));
        // For a failed review the confirm tap starts nothing.
        assertNull(confirm(main));
        user.status = 3;
        // Status 3 skips the dialog and opens the publish screen at once.
        TestApp.click(main, R.id.publish_ll);
        assertEquals(PublishGoodsSourcesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailCallSendsVisitorToLoginAndWaitsForVerified() {
        int company = TestApp.register("13911000016", 4);
        // The company account's id is passed as the id extra, and the same intent is reused for
        // both detail screens.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("id", company);
        // a visitor is sent to log in
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
        TestApp.idle();
        TestApp.click(detail, R.id.image_phone);
        // With no one logged in, confirming the call dialog opens the login screen.
        assertEquals(LoginActivity.class.getName(), confirm(detail).getComponent().getClassName());

        int uid = TestApp.login("13911000006", 1);
        // Status 1 is set before MainActivity is created, so the home screen loads the in-review
        // status.
        TestApp.server().users.get(uid).status = 1;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idle();
        detail = Robolectric.buildActivity(CompanyDetailActivity.class, open).setup().get();
        TestApp.idle();
        TestApp.click(detail, R.id.image_phone);
        assertEquals("很抱歉，认证还在审核中，暂时无法查看",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        // While in review, confirming starts neither a call nor another screen.
        assertNull(confirm(detail));

        // the review passes; back on the home screen the app reads the new status
        TestApp.server().users.get(uid).status = 3;
        // Only the home screen is paused and resumed; the detail screen is the same instance, yet
        // its next tap dials, so the status it uses is the one the home screen refreshed.
        main.pause().resume();
        TestApp.idle();
        TestApp.click(detail, R.id.image_phone);
        Intent dial = confirm(detail);
        // The dial number is the phone the company registered with.
        assertEquals("tel:13911000016", dial.getDataString());
    }

    @Test
    public void personalFormChecksCancelledPickAndFailedReply() throws Exception {
        int uid = TestApp.login("13911000007", 1);
        PersonalAuthentActivity auth = TestApp.launch(PersonalAuthentActivity.class);
        // The checks run in order: name, ID format, header photo, ID photo.
        assertEquals("名字不能为空", submit(auth, R.id.btn_personal_auth));
        TestApp.type(auth, R.id.edt_name, "张三");
        // Sixteen characters, two short of ID_NO, so the format check refuses it.
        TestApp.type(auth, R.id.edt_id, "1101011990010112");
        assertEquals("身份证格式不对", submit(auth, R.id.btn_personal_auth));
        TestApp.type(auth, R.id.edt_id, ID_X);
        assertEquals("个人头像照片不能为空", submit(auth, R.id.btn_personal_auth));

        // a pick the user backs out of uploads nothing and keeps the placeholder
        int files = TestApp.server().files.size();
        TestApp.click(auth, R.id.fl_upload_header);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.person_detail_Album).performClick();
        // A cancelled pick returns no data, so the file count stays the same and the header
        // placeholder remains visible.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestApp.idle();
        assertEquals(files, TestApp.server().files.size());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.ll_header).getVisibility());
        assertEquals("个人头像照片不能为空", submit(auth, R.id.btn_personal_auth));

        pickPhoto(auth, R.id.fl_upload_header);
        // A real pick hides the placeholder, and the check moves on to the ID photo.
        assertEquals(View.GONE, auth.findViewById(R.id.ll_header).getVisibility());
        assertEquals("身份证照片不能为空", submit(auth, R.id.btn_personal_auth));

        // the ID photo is taken with the camera, once the camera permission is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestApp.click(auth, R.id.fl_upload_id);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.erson_detail_camera).performClick();
        Intent capture = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera request names an output URI, and the test writes the image there itself,
        // since the result comes back with null data.
        writeImage(new File(output.getPath()));
        shadowOf(auth).receiveResult(capture, Activity.RESULT_OK, null);
        TestApp.idle();
        assertEquals(View.GONE, auth.findViewById(R.id.ll_id).getVisibility());
        // the server no longer knows the account: its reply is shown and the screen stays
        TestApp.server().users.remove(uid);
        assertEquals("此用户尚未注册", submit(auth, R.id.btn_personal_auth));
        assertFalse(auth.isFinishing());
    }

    @Test
    public void driverStepsCarryDataAndCheckCarInfo() throws Exception {
        TestApp.login("13911000008", 2);
        DriverCertificationActivity auth = TestApp.launch(DriverCertificationActivity.class);
        TestApp.type(auth, R.id.et_real_name, "李四");
        // The first page moves on with only a name; the ID number is checked only when the second
        // page submits.
        TestApp.click(auth, R.id.btn_next);
        assertTrue(auth.findViewById(R.id.btn_apply_authentication).isShown());
        assertEquals("身份证号不能为空", submit(auth, R.id.btn_apply_authentication));

        TestApp.click(auth, R.id.btn_previous_step);
        assertTrue(auth.findViewById(R.id.et_real_name).isShown());
        TestApp.type(auth, R.id.et_id_number, ID_NO);
        TestApp.click(auth, R.id.btn_next);
        // The checks run ID number, header photo, plate, model, then licence photo; going back and
        // forth between pages keeps what was typed.
        assertEquals("请先上传个人头像", submit(auth, R.id.btn_apply_authentication));

        TestApp.click(auth, R.id.btn_previous_step);
        pickPhoto(auth, R.id.fl_upload_header);
        pickPhoto(auth, R.id.fl_upload_id);
        pickPhoto(auth, R.id.fl_upload_driverId);
        TestApp.click(auth, R.id.btn_next);
        assertEquals("车牌号不能为空", submit(auth, R.id.btn_apply_authentication));
        TestApp.type(auth, R.id.tv_plate, "京A12345");
        assertEquals("请选择车型", submit(auth, R.id.btn_apply_authentication));
        choose(auth, R.id.rl_models, 0);
        choose(auth, R.id.rl_commander, 0);
        // All three rows take position 0, which is enough to pass the model check.
        choose(auth, R.id.rl_spec, 0);
        assertEquals("请先上传行驶证照片", submit(auth, R.id.btn_apply_authentication));
    }

    @Test
    public void driverStepsSurviveARotation() {
        TestApp.login("13911000011", 2);
        ActivityController<DriverCertificationActivity> controller = Robolectric.buildActivity(DriverCertificationActivity.class).setup();
        TestApp.type(controller.get(), R.id.et_real_name, "李四");
        TestApp.click(controller.get(), R.id.btn_next);
        assertTrue(controller.get().findViewById(R.id.btn_apply_authentication).isShown());

        // After recreation the first page shows again with the typed name kept, and next and
        // previous still switch pages.
        DriverCertificationActivity auth = controller.recreate().get();
        TestApp.idle();
        // one page shows again, the driver step with what was typed
        assertFalse(auth.findViewById(R.id.btn_apply_authentication).isShown());
        assertTrue(auth.findViewById(R.id.et_real_name).isShown());
        assertEquals("李四", ((TextView) auth.findViewById(R.id.et_real_name)).getText().toString());
        TestApp.click(auth, R.id.btn_next);
        assertTrue(auth.findViewById(R.id.btn_apply_authentication).isShown());
        assertFalse(auth.findViewById(R.id.et_real_name).isShown());
        TestApp.click(auth, R.id.btn_previous_step);
        assertTrue(auth.findViewById(R.id.et_real_name).isShown());
    }

    @Test
    public void lineLegalPersonSubmitsCompanyAlone() throws Exception {
        int uid = TestApp.login("13911000009", 3);
        LineAuthenticationActivity auth = TestApp.launch(LineAuthenticationActivity.class);
        // The legal-person button submits the company alone, checking the company name and then
        // the licence.
        assertEquals("请输入公司名称！", submit(auth, R.id.btn_im_company_lega));
        fillCompany(auth);
        assertEquals("营业执照不能为空！", submit(auth, R.id.btn_im_company_lega));
        pickPhoto(auth, R.id.line_show_company_licenseig);
        assertEquals("认证审核中", submit(auth, R.id.btn_im_company_lega));
        assertTrue(auth.isFinishing());
        ServerStore.User user = TestApp.server().users.get(uid);
        assertEquals(1, user.status);
        assertEquals("王五", user.auth.get("name"));
        // No applicant step ran, so realname is absent and only codeimg was uploaded.
        assertNull(user.auth.get("realname"));
        assertUploaded(user, "codeimg");
    }

    @Test
    public void companyStepOneChecksAndGoesBack() throws Exception {
        TestApp.login("13911000010", 4);
        CompanyAuthenticationActivity auth = TestApp.launch(CompanyAuthenticationActivity.class);
        // Step one checks the company name, then the licence, then the company photo; the
        // applicant page then checks the ID number.
        assertEquals("请输入公司名称！", submit(auth, R.id.btn_next_step));
        fillCompany(auth);
        assertEquals("请先上传公司营业执照", submit(auth, R.id.btn_next_step));
        pickPhoto(auth, R.id.show_company_license);
        assertEquals("请先上传公司照片", submit(auth, R.id.btn_next_step));
        pickPhoto(auth, R.id.show_company_pic);
        TestApp.click(auth, R.id.btn_next_step);
        assertTrue(auth.findViewById(R.id.input_person_name).isShown());
        assertEquals("申请人身份号不能为空", submit(auth, R.id.btn_apply_authentication));

        // Going back shows the company page again and hides the applicant fields.
        TestApp.click(auth, R.id.btn_previous_step);
        assertTrue(auth.findViewById(R.id.input_company_name).isShown());
        assertFalse(auth.findViewById(R.id.input_person_name).isShown());
    }
}

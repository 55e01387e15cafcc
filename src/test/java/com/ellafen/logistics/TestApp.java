package com.ellafen.logistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellafen.logistics.net.api.ApiManager;
import com.ellafen.logistics.net.bean.RequestBean;
import com.ellafen.logistics.ui.activity.thirdlogin.LoginActivity;
import com.ellafen.stub.ServerStore;
import com.ellafen.stub.ServerStub;
import com.hyphenate.chat.EMChatServer;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: a fresh server stand-in on loopback for each test, the IO scheduler run in place,
 * users made through the app's own API and logged in through its login screen.
 */
public final class TestApp {

    public static final String PASSWORD = "abc123";

    public static ServerStore start() {
        // Stopping first replaces a server left running by an earlier test, so every test begins
        // with an empty store.
        ServerStub.stop();
        ServerStub.start();
        // Chat server state is reset too, so users logged in by one test are not seen by the next.
        EMChatServer.reset();
        // Trampoline runs IO work on the calling thread. Requests finish before the call returns,
        // and only main-looper posts need idling.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // ButterKnife blocks clicks until the main looper runs: a test that ended on a click must not block the next one
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // server() returns this same store until the next start().
        return ServerStub.store();
    }

    public static ServerStore server() {
        return ServerStub.store();
    }

    /** Lets the main looper run what the replies posted. */
    public static void idle() {
        // One pass can post further messages, so it is repeated. A chain longer than five posts is
        // left unrun.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Registers a user of the role through the app's ApiService (SMS code first); returns the id. */
    public static int register(String phone, int role) {
        // The code must be requested first: register reads it from the store, and the store has
        // none for a phone that never asked.
        ApiManager.getApiService().getCode(new RequestBean().addParams("phone", phone).getBody()).blockingFirst();
        RequestBean request = new RequestBean()
                .addParams("phone", phone).addParams("password", PASSWORD)
                .addParams("code", server().smsCodes.get(phone)).addParams("username", "u" + phone)
                .addParams("role", role).addParams("parent_id", "");
        // blockingFirst waits for the first reply; its data carries the new user's id.
        return ApiManager.getApiService().register(request.getBody()).blockingFirst().getData().getId();
    }

    /** Logs in through LoginActivity as a user of the role, registered first; returns the id. */
    public static int login(String phone, int role) {
        int id = register(phone, role);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.et_phone, phone);
        type(login.get(), R.id.et_password, PASSWORD);
        click(login.get(), R.id.btn_login);
        // The login screen is torn down once the click is done. The stored user and chat login
        // remain.
        login.pause().stop().destroy();
        return id;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text on the screen, in view order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A parent that is not VISIBLE hides all its children, so the whole subtree is skipped.
        // For example "标题 | 返回 | " is returned for two shown texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their text is collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

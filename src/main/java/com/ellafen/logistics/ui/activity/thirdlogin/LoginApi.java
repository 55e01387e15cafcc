/*
 * Runs a ShareSDK sign-in and hands the outcome to the main thread. The caller sets a platform
 * name and a listener, then calls login. login drops any saved authorization, installs a
 * PlatformActionListener and asks the platform for the user's profile. The SDK callbacks react
 * only to the user-info action: each packs its result into a Message and sends it to a Handler
 * bound to the main looper. handleMessage then shows a toast for a cancel or an error, or passes
 * the platform name and profile map to the listener.
 */
package com.ellafen.logistics.ui.activity.thirdlogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ellafen.logistics.utils.LogUtils;
import com.ellafen.logistics.utils.ToastUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方登录（ShareSDK）：授权并取平台用户资料，结果在主线程交给 OnLoginListener
 */
public class LoginApi implements Handler.Callback {
    /**
     * These are Message.what codes. COMPLETE carries an Object[] of the platform name and the
     * profile map, ERROR carries the Throwable, and CANCEL carries the Platform.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    private OnLoginListener loginListener;
    private String platform;
    private Context context;
    private Handler handler;

    public LoginApi() {
        // Uses the main looper so handleMessage, and so the toasts and the listener call, always
        // run on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener login) {
        this.loginListener = login;
    }

    public void login(Context context) {
        // Keeps the application context for the later toasts. It is stored before the checks
        // below, so even a call that returns early replaces it.
        this.context = context.getApplicationContext();
        // If no platform is set, or getPlatform returns null, login returns silently and nothing
        // is ever reported.
        if (platform == null) {
            return;
        }
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) {
            return;
        }
        // 每次重新授权
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // Completions for any other action are ignored.
                if (action == Platform.ACTION_USER_INFOR) {
                    // Copies the SDK's map, or uses an empty map when it is null, so adding "mid"
                    // never touches the SDK's own map.
                    HashMap<String, Object> info = res == null ? new HashMap<String, Object>() : new HashMap<>(res);
                    // 平台用户id
                    info.put("mid", plat.getDb().getUserId());
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.obj = new Object[]{plat.getName(), info};
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.obj = t;
                    handler.sendMessage(msg);
                }
                // Errors for every action are logged, but only user-info errors reach the UI.
                LogUtils.e("LoginApi", t + "");
            }

            @Override
            public void onCancel(Platform plat, int action) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.obj = plat;
                    handler.sendMessage(msg);
                }
            }
        });
        // Starts the profile request. Its outcome arrives through the listener set above.
        plat.showUser(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                ToastUtil.showToast(context, "授权已取消");
                break;
            case MSG_AUTH_ERROR:
                ToastUtil.showToast(context, "授权失败");
                break;
            case MSG_AUTH_COMPLETE:
                // Index 0 is the platform name and index 1 is the profile map, matching the order
                // onComplete packs them.
                Object[] objs = (Object[]) msg.obj;
                String plat = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                if (loginListener != null) {
                    loginListener.onLogin(plat, res);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, and a plain Handler's
        // version does nothing.
        return false;
    }
}

// Stand-in for JPush's client SDK (cn.jpush.android.api), which no registry serves:
// push delivery is an outside service; this keeps the calls the app makes and their state.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    // 推送广播的 action（MyReceiver 按它们分派）
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    // 推送广播里的 extra 键
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean pushStopped;

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty here, whereas JPush's init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void initCrashHandler(Context context) {
    }

    /**
     * 删除别名，此后按别名的推送不再送到这台设备
     */
    public static void deleteAlias(Context context, int sequence) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}

// Stand-in for JPush's client SDK (cn.jpush.android.api), which no registry serves:
// push delivery is an outside service; this keeps the calls the app makes and their state.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void initCrashHandler(Context context) {
    }
}

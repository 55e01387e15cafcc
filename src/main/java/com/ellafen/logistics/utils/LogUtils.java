/*
 * Wraps android.util.Log so that messages are written only while Constants.isDebug is true.
 * One-argument overloads log under Constants.LogTAG, two-argument overloads under the caller's
 * tag, and every message passes through isMessageNull first.
 */
package com.ellafen.logistics.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ellafen.logistics.net.base.Constants;

public class LogUtils {

    public static void i(String msg) {
        // The debug flag is read on every call, so in release mode each method does nothing.
        if (Constants.isDebug)
            Log.i(Constants.LogTAG, isMessageNull(msg));
    }

    public static void d(String msg) {
        if (Constants.isDebug)
            Log.d(Constants.LogTAG, isMessageNull(msg));
    }

    public static void e(String msg) {
        if (Constants.isDebug)
            Log.e(Constants.LogTAG, isMessageNull(msg));
    }

    public static void v(String msg) {
        if (Constants.isDebug)
            Log.v(Constants.LogTAG, isMessageNull(msg));
    }

    public static void i(String tag, String msg) {
        if (Constants.isDebug)
            Log.i(tag, isMessageNull(msg));
    }

    public static void d(String tag, String msg) {
        if (Constants.isDebug)
            Log.d(tag, isMessageNull(msg));
    }

    public static void e(String tag, String msg) {
        if (Constants.isDebug)
            Log.e(tag, isMessageNull(msg));
    }

    public static void v(String tag, String msg) {
        if (Constants.isDebug)
            Log.v(tag, isMessageNull(msg));
    }

    /**
     * A null or empty message becomes "", so the Log call always receives a non-null string.
     */
    private static String isMessageNull(String msg) {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }
}

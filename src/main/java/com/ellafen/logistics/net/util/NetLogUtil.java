/*
 * Wraps Android logging behind the Constants.isDebug switch and replaces null or empty messages
 * with an empty string before writing. It also adds two helpers for network text: a check whether
 * the head of an okio buffer looks like readable text, and a converter that turns backslash-u
 * escape sequences in a string into the characters they encode.
 */
package com.ellafen.logistics.net.util;

import android.text.TextUtils;
import android.util.Log;

import com.ellafen.logistics.net.base.Constants;

import java.io.EOFException;

import okio.Buffer;

/**
 * <p> description：LogUtil </p>
 */

public class NetLogUtil {

    /**
     * 输出Log日志
     * @param msg
     */
    public static void i(String msg) {
        // The single-argument forms write under Constants.LogTAG; the flag is read on each call,
        // so changing isDebug at runtime takes effect at once.
        if (Constants.isDebug) Log.i(Constants.LogTAG, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void d(String msg) {
        if (Constants.isDebug) Log.d(Constants.LogTAG, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void e(String msg) {
        if (Constants.isDebug) Log.e(Constants.LogTAG, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void v(String msg) {
        if (Constants.isDebug) Log.v(Constants.LogTAG, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void i(String tag, String msg) {
        if (Constants.isDebug) Log.i(tag, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void d(String tag, String msg) {
        if (Constants.isDebug) Log.i(tag, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void e(String tag, String msg) {
        if (Constants.isDebug) Log.i(tag, isMessageNull(msg));
    }

    /**
     * 输出Log日志
     * @param msg
     */
    public static void v(String tag, String msg) {
        if (Constants.isDebug) Log.i(tag, isMessageNull(msg));
    }

    /**
     * 防止msg的值为null
     *
     * @param msg
     * @return
     */
    private static String isMessageNull(String msg) {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    /**
     * 是否是文本信息
     * @param buffer
     * @return
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are copied into a separate buffer, so the caller's buffer
            // is left unread and its size unchanged.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Decodes up to 16 code points; any control character other than whitespace such as
            // tab or newline marks the data as not plain text.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    public static String unicodeToUTF_8(String keyword) {
        if (keyword == null) return null;
        StringBuilder sb = new StringBuilder();
        int len = keyword.length();
        for (int i = 0; i < len; ) {
            char c1 = keyword.charAt(i);

            if (i + 6 <= keyword.length() && '\\' == c1 && 'u' == keyword.charAt(i + 1)) {
                String cc = keyword.substring(i + 2, i + 6);
                try {
                    int cci = Integer.parseInt(cc, 16);
                    char ch = (char) cci;
                    sb.append(ch);
                } catch (NumberFormatException e) {
                    e.fillInStackTrace();
                }
                // On a non-hex group the six chars are still skipped, so they are dropped rather
                // than copied.
                i += 6;
            } else {
                sb.append(keyword.charAt(i));
                i++;
            }
        }

        return sb.toString();
    }
}

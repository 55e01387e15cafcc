/*
 * Reads colors, drawables and strings through the application context, converts dp to pixels and
 * checks the password format.
 */
package com.ellafen.logistics.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ellafen.logistics.MyApplication;

/**
 * 取资源、尺寸换算等界面工具，资源从应用的context取
 */
public class UIUtils {

    private static Context getContext() {
        return MyApplication.getIntanceContext();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    public static String getString(int stringId) {
        return getContext().getResources().getString(stringId);
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative values: 11 dp at
        // density 1.5 is 16.5, plus 0.5, giving 17 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 密码格式：6-16位数字和字母的组合（两种都要有）
     */
    public static boolean isPwdFormat(String pwd) {
        // The two lookaheads reject strings of only digits and strings of only letters, so
        // "abc123" passes while "123456" and "abc_123" fail.
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }
}

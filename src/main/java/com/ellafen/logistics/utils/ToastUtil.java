/*
 * Shows toast messages, putting the R.string.sys_error text in place of a message that is null,
 * empty, or made only of the characters '0', ',' and '9'. The Context and int overloads build
 * their toast directly; the Activity overloads chain from two arguments to three to six, and the
 * last one builds the toast.
 */
package com.ellafen.logistics.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.ellafen.logistics.R;

public class ToastUtil {


    /**
     * 弹出Toast消息
     *
     * @param message
     */
    public static void showToast(Context mContext, String message) {
        // The pattern is a character class of '0', ',' and '9', so "0", "90" or "9,0" are replaced
        // by the error text while "1" is shown as given.
        if (null == message || message.equals("") || message.matches("[0,9]*")) {
            message = mContext.getResources().getString(R.string.sys_error);
        }
        if (mContext != null) {
            // 弹出提示
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);

            // Bottom gravity with zero offsets places the toast at the bottom centre.
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }
    }

    /**
     * 根据int弹出Toast消息
     *
     * @param ctx
     * @param msgId
     */
    public static void showToast(Context ctx, int msgId) {
        // msgId must be a string resource id; this overload has no fallback text and no null
        // check.
        Toast toast = Toast.makeText(ctx, ctx.getResources().getString(msgId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * 弹出Toast消息
     * @param activity
     * @param message
     */
    public static void showToast(Activity activity,String message) {
        if (null == message || message.equals("") || message.matches("[0,9]*")) {
            message = activity.getResources().getString(R.string.sys_error);
        }
        if (activity != null) {
            // 弹出提示
            showToast(activity, message, Toast.LENGTH_LONG);
        }
    }

    /**
     * 弹出Toast消息
     *
     * @param activity
     * @param message
     * @param duration
     */
    public static void showToast(Activity activity, String message,int duration){
        if (null == message || message.equals("") || message.matches("[0,9]*")){
            message = activity.getResources().getString(R.string.sys_error);
        }
        if (activity != null) {
            // 弹出提示
            showToast(activity, message, duration, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * 弹出Toast消息（时长与位置参数未使用）
     *
     * @param activity
     * @param message
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showToast(Activity activity, String message,int duration,int gravity, int xOffset, int yOffset){
        if (null == message || message.equals("") || message.matches("[0,9]*")){
            message = activity.getResources().getString(R.string.sys_error);
        }
        if (activity != null) {
            // 弹出提示
            Toast toast = Toast.makeText(activity, message,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}

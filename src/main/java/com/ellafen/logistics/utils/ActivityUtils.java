/*
 * Helpers that start activities and read the process name for a pid, the screen size in pixels and
 * the app's version name. The startActivity forms that take no context use
 * MyApplication.getIntanceContext, so they work without an Activity at hand, and always mark the
 * intent as a new task. The form that is given a context adds that flag only when the context is
 * not an Activity.
 */
package com.ellafen.logistics.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ellafen.logistics.MyApplication;

import java.util.List;

/**
 * Activity、进程相关的工具
 */
public class ActivityUtils {

    /**
     * 由进程号得到进程名
     */
    public static String getAppName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null; in that case, as when no process has the pid, the method returns
        // null.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 打开页面（从应用的context打开，所以放在新任务里）
     */
    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 打开页面并带上参数
     */
    public static void startActivity(Class<?> cls, Bundle bundle) {
        Context context = MyApplication.getIntanceContext();
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android refuses to start an activity from a non-Activity context unless it runs in a new
        // task, so the flag is required here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 从给定的context打开页面
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // An Activity context starts the page in the caller's own task and keeps its back stack.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 屏幕高度（px）
     */
    public static int getTop() {
        return MyApplication.getIntanceContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidth() {
        return MyApplication.getIntanceContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 应用的版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Reports which of the permissions the scanner needs have not yet been granted, so the caller can
 * request only those.
 */
package com.ellafen.logistics.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码前检查权限
 */
public class CheckPermissionUtils {

    /**
     * 扫码需要的权限
     */
    private static final String[] permissions = new String[]{android.Manifest.permission.CAMERA};

    /**
     * 返回还没有得到的权限，全部已有时为空数组
     */
    public static String[] checkPermission(Context context) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty array means everything is granted; the denied permissions keep the order of the
        // array above.
        return denied.toArray(new String[0]);
    }
}

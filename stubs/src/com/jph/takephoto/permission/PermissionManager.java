// Stand-in for TakePhoto's PermissionManager (com.jph.takephoto.permission), which no registry
// serves: taking a photo needs the CAMERA permission when the manifest asks for it (the system
// camera then refuses an app without it); picking from the gallery needs none.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.Arrays;

public class PermissionManager {

    // 请求拍照权限用的请求码
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType { GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED }

    /**
     * 检查 method 所需权限：不需要时 NOT_NEED，已有时 GRANTED，否则发起请求并返回 WAIT
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        // Only capture is checked here, and only for CAMERA; the library also asks for storage
        // permission for its gallery and capture picks, so this stub never requests storage.
        if (!name.equals("onPickFromCapture")) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        if (!manifestRequests(activity, Manifest.permission.CAMERA)) {
            return TPermissionType.NOT_NEED;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        String[] perms = {Manifest.permission.CAMERA};
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(perms, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE);
        }
        return TPermissionType.WAIT;
    }

    /**
     * 由宿主的 onRequestPermissionsResult 调用；不是本库的请求时返回 WAIT
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Any denial maps to ONLY_CAMERA_DENIED because only CAMERA is requested; the
                // library can also answer ONLY_STORAGE_DENIED or DENIED.
                return TPermissionType.ONLY_CAMERA_DENIED;
            }
        }
        return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /**
     * 获得权限时执行等待中的调用，被拒时 takeFail 并提示
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip = null;
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (Exception e) {
                        listener.takeFail(null, tip = "无法打开相机");
                    }
                }
                break;
            case DENIED:
            case ONLY_CAMERA_DENIED:
                listener.takeFail(null, tip = "没有相机权限，无法拍照");
                break;
            default:
                break;
        }
        if (tip != null) {
            Toast.makeText(activity.getApplicationContext(), tip, Toast.LENGTH_LONG).show();
        }
    }

    private static boolean manifestRequests(Activity activity, String permission) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

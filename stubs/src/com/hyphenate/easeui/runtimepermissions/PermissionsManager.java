// Stand-in for EaseUI's PermissionsManager (com.hyphenate.easeui.runtimepermissions), which no
// registry serves: requests the manifest's permissions that are not yet granted.
package com.hyphenate.easeui.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionsManager {

    // 向系统请求权限时用的请求码
    private static final int REQUEST_CODE = 1;

    private static final PermissionsManager instance = new PermissionsManager();

    // 等待结果的动作
    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    /**
     * 请求清单中声明而尚未获得的全部权限；都已获得时直接 action.onGranted()。
     * 结果要由 Activity 的 onRequestPermissionsResult 经 notifyPermissionsChange 传回。
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String perm : manifestPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        if (action != null) {
            action.registerPermissions(missing);
            // The action stays strongly referenced until a result completes it; the EaseUI class
            // keeps pending actions as weak references.
            pendingActions.add(action);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * 把系统返回的权限结果交给等待中的动作
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> it = pendingActions.iterator();
        while (it.hasNext()) {
            PermissionsResultAction action = it.next();
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (action.onResult(permissions[i], results[i])) {
                    it.remove();
                    break;
                }
            }
        }
    }

    private static String[] manifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}

// Stand-in for EaseUI's PermissionsResultAction (com.hyphenate.easeui.runtimepermissions), which
// no registry serves: told once, when every awaited permission is granted or the first is denied.
package com.hyphenate.easeui.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionsResultAction {

    private final Set<String> permissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(Collection<String> perms) {
        permissions.addAll(perms);
    }

    /**
     * 一个权限的结果；动作已完成（全部获得或有一个被拒）时返回 true
     */
    synchronized boolean onResult(String permission, int result) {
        if (!permissions.remove(permission)) {
            return false;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            onDenied(permission);
            return true;
        }
        if (permissions.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}

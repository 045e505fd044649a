/*
 * Reacts to the permission request made from SplashActivity. If all permissions are granted, it
 * opens LoginActivity and finishes the splash; if only some are granted, it just toasts. On denial
 * it toasts, and for a permanent denial it also opens the permission settings screen.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

class PermissionCallback implements OnPermission {
    final SplashActivity activity;

    PermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            this.activity.startActivity(LoginActivity.class);
            this.activity.finish();
        } else {
            this.activity.toast("获取权限成功，部分权限未正常授予");
        }

    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        if (never) {
            this.activity.toast("被永久拒绝授权，请手动授予权限");
            XXPermissions.gotoPermissionSettings(this.activity);
        } else {
            this.activity.toast("获取权限失败");
        }

    }
}

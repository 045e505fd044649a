/*
 * One shared advice object, reached through aspectOf(), asks XXPermissions for the annotation's
 * permissions on the given activity. It continues the intercepted method through the AroundClosure
 * only when every permission is granted. Every other outcome ends in a toast, and a permanent
 * denial also opens the app's permission settings.
 */
package com.galroza.tuitui.aop;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

/** The around advice of @Permissions that its hand-woven callers go through. */
public class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    /** Asks for the named permissions; the method proceeds through its closure once all are granted. */
    public void aroundJoinPoint(AroundClosure closure, Activity activity, Permissions permissions) {
        XXPermissions.with(activity).permission(permissions.value()).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (!all) {
                    // A partial grant stops here, so the method never runs even though some
                    // permissions were given.
                    ToastUtils.show("获取权限成功，部分权限未正常授予");
                    return;
                }
                try {
                    // run(null) continues the original method with no argument array, and its
                    // return value is dropped.
                    closure.run(null);
                } catch (Throwable e) {
                    // Any failure inside the method is rethrown wrapped, on the thread that
                    // delivered the permission result.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                if (never) {
                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                    // With never set the system will not ask again, so the settings screen is the
                    // only place left to grant it.
                    XXPermissions.gotoPermissionSettings(activity);
                } else {
                    ToastUtils.show("获取权限失败");
                }
            }
        });
    }
}

// Stand-in for the app's Umeng share and sign-in module, which is not in the tree. The share service cannot be had
// here, so a share answers onError through the caller's callback; installed apps are looked up for real.
package com.galroza.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class UmengHelper {

    public static void share(Activity activity, Platform platform, ShareHelper.ShareInfo info, ShareHelper.ShareCallback callback) {
        if (callback != null) {
            callback.onError(platform, new UnsupportedOperationException("share service not available"));
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPlatformInstalled(Context context, Platform platform) {
        return isInstalled(context, platform == Platform.QQ || platform == Platform.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}

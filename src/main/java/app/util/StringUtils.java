/*
 * Null-safe emptiness checks, plus the app's version name from the package manager.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        // Only null and zero length count as empty; a string of spaces is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package is not found.
            return "";
        }
    }
}

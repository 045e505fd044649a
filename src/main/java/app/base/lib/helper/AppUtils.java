/*
 * Debounces repeated taps with one static timestamp shared by all callers.
 */
package app.base.lib.helper;

import android.os.SystemClock;

public final class AppUtils {

    private static long lastClickTime;

    /** True when called again within two seconds of the previous call. */
    public static boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < 2000) {
            // Resetting means a third call starts a new pair: calls at 1000, 2500 and 3000 ms give
            // false, true, false.
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

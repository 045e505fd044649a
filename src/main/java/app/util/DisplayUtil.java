/*
 * Converts between dp and pixels using the screen density, and sizes the banner from the screen
 * width.
 */
package app.util;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float pxToDp(Context context, int px) {
        // Not rounded: 28 px at density 2.75 gives about 10.18 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** A square banner: as high as the screen is wide. */
    public static int getBannerHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

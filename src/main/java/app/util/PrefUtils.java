/*
 * Reads and writes string and boolean settings in the private "config" preferences file. get, put
 * and save are aliases of getString and putString. Writes use apply(), so they reach memory at
 * once and are saved to disk in the background. A read straight after a put therefore already sees
 * the new value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one SharedPreferences file. */
public class PrefUtils {
    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE limits the file to this app. Android caches the instance per file name, so
        // repeated calls return the same object.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static String get(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removing a key that is absent does nothing. A later read returns the caller's default.
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}

/*
 * Sums file sizes under both cache directories recursively and formats the total for display;
 * clearing walks the same trees depth first.
 */
package app.base.common.manager;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public final class CacheManager {

    public static String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null) {
            // getExternalCacheDir can return null when shared storage is unavailable; that counts
            // as zero bytes.
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so this returns the file's own length; an
        // unreadable directory is counted the same way.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /** Deletes the contents of a directory, keeping the directory. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a child directory first, because File.delete only removes an empty
            // directory.
            delete(child);
            child.delete();
        }
    }
}

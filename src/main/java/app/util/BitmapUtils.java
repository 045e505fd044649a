/*
 * Saves a bitmap either into the shared image gallery through MediaStore or as a full-quality JPEG
 * file. Both name the image after the current time in milliseconds.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** Adds the bitmap to the gallery; true when it was saved. */
    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null) != null;
    }

    /** Writes the bitmap as a JPEG file in external storage, where other apps can read it. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is used instead. Two saves in the same millisecond get the same name,
        // and the second overwrites the first.
        File file = new File(dir != null ? dir : context.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A failed write returns null, so callers must check the result.
            return null;
        }
        return file;
    }
}

/*
 * Reports one toast for the whole batch. Any download or save failure is swallowed and only lowers
 * the count, and the message is chosen by comparing that count with the list size.
 */
package app.task.ui;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import com.galroza.tuitui.ui.activity.PosterActivity;

import java.util.List;

/**
 * Downloads the task's images on a worker thread and saves each one to the album.
 */
class SaveImagesRunnable implements Runnable {
    final TaskFragment fragment;
    final List<String> images;

    SaveImagesRunnable(TaskFragment fragment, List<String> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public void run() {
        int saved = 0;
        // Downloads run inline, so this runnable must be started off the UI thread.
        for (String url : images) {
            try {
                Bitmap bitmap = PosterActivity.downloadBitmap(url);
                if (bitmap != null && BitmapUtils.saveToAlbum(fragment.getAttachActivity(), bitmap)) {
                    saved++;
                }
            } catch (Exception ignored) {
            }
        }
        // Three images with two saved give the failure text; an empty list gives 0 == 0 and the
        // success text.
        final String text = saved == images.size() ? "已保存至相册" : "图片保存失败";
        fragment.getAttachActivity().runOnUiThread(() -> fragment.toast(text));
    }
}

/*
 * Downloads each image and saves it to a file, skipping any that fail, then switches to the UI
 * thread to launch the share screen with the file URIs that were saved.
 */
package app.task.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import app.util.BitmapUtils;

import com.galroza.tuitui.ui.activity.PosterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the task's images on a worker thread, then opens WeChat's Moments share with them
 * (request code 1, which TaskDetailFragment.onActivityResult reads).
 */
class ShareImagesRunnable implements Runnable {
    final TaskDetailFragment fragment;
    final List<String> images;

    ShareImagesRunnable(TaskDetailFragment fragment, List<String> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public void run() {
        final ArrayList<Uri> uris = new ArrayList<>();
        for (String url : images) {
            try {
                // A failed download or save drops only that image; the share still opens with the
                // rest, or with none if all fail.
                uris.add(Uri.fromFile(BitmapUtils.saveBitmap(fragment.getAttachActivity(), PosterActivity.downloadBitmap(url))));
            } catch (Exception ignored) {
            }
        }
        fragment.getAttachActivity().runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                // Lets the receiving app read the attached URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                fragment.startActivityForResult(intent, 1);
            } catch (Exception e) {
                fragment.toast("请安装微信");
            }
        });
    }
}

/*
 * Receives the photo picked for TaskDetailFragment, stores the first path as screenshotPath and
 * shows it in iv_shot with Glide; cancelling leaves both unchanged.
 */
package app.task.ui;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.ui.activity.PhotoActivity;

import java.util.List;

class ShotSelectListener implements PhotoActivity.OnPhotoSelectListener {

    final TaskDetailFragment fragment;

    ShotSelectListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(List<String> imageList) {
        // get(0) on an empty list throws, so the picker must return at least one path.
        fragment.screenshotPath = imageList.get(0);
        Glide.with(fragment.getAttachActivity())
                .load(fragment.screenshotPath)
                .into(fragment.iv_shot);
    }

    @Override
    public void onCancel() {

    }
}

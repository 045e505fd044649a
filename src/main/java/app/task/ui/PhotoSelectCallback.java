/*
 * Takes the first path from the photo picker's result, stores it in TaskFragment's screenshotPath,
 * and loads it into iv_shot with Glide; an empty list throws at get(0).
 */
package app.task.ui;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.ui.activity.PhotoActivity;

import java.util.List;

class PhotoSelectCallback implements PhotoActivity.PhotoSelectListener {
    final TaskFragment owner;

    PhotoSelectCallback(TaskFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(List<String> data) {
        owner.screenshotPath = data.get(0);
        Glide.with(owner.getAttachActivity()).load(owner.screenshotPath).into(owner.iv_shot);
    }

    @Override
    public void onCancel() {

    }
}

package com.galroza.tuitui.ui.activity;

import java.util.List;

class SettingPhotoListener implements PhotoActivity.PhotoSelectListener {
    final SettingActivity activity;

    SettingPhotoListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<String> data) {
        // Only the first selected path is used. It is stored in avatarPath before updateAvatar.
        activity.avatarPath = data.get(0);
        activity.updateAvatar(activity.avatarPath);
    }

    @Override
    public void onCancel() {
    }

}

package com.galroza.tuitui.ui.activity;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class ProfileRefreshTask implements Runnable {

    final SettingRequestCallback owner;

    ProfileRefreshTask(final SettingRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Tells subscribers to reload user info, then reloads the avatar. avatarPath is what gets
        // passed to Glide as the image source.
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_info"));
        Glide.with(owner.owner.getActivity())
                .load(owner.owner.avatarPath)
                .circleCrop()
                .into(owner.owner.mAvatarView);
    }
}

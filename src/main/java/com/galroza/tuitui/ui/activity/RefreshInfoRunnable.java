/*
 * Posts "refresh_info" on the default EventBus, then copies the name and qq values held by
 * SettingSaveCallback into the matching settings rows. A null value leaves its row unchanged.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class RefreshInfoRunnable implements Runnable {
    final SettingSaveCallback parent;

    RefreshInfoRunnable(SettingSaveCallback parent) {
        this.parent=parent;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_info"));
        if (parent.name != null) {
            parent.activity.mNameView.setRightText(parent.name);
        }
        if (parent.qq != null) {
            parent.activity.sb_qq.setRightText(parent.qq);
        }
    }
}

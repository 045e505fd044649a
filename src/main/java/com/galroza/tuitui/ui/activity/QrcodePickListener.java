/*
 * Receives the picked image for BindVxActivity. It saves the path in qrcodeUrl and loads it into
 * iv with Glide, so qrcodeUrl always holds the latest pick, and a cancel keeps the previous one.
 */
package com.galroza.tuitui.ui.activity;

import com.bumptech.glide.Glide;

import java.util.List;

class QrcodePickListener implements PhotoActivity.PhotoSelectListener {
    final BindVxActivity bindVxActivity;

    QrcodePickListener(BindVxActivity bindVxActivity) {
        this.bindVxActivity = bindVxActivity;
    }

    @Override
    public void onSelected(List<String> data) {
        // The list must not be empty. Only the first path is kept and shown in iv.
        bindVxActivity.qrcodeUrl = data.get(0);
        Glide.with(bindVxActivity.getContext()).load(bindVxActivity.qrcodeUrl).into(bindVxActivity.iv);
    }

    @Override
    public void onCancel() {

    }
}

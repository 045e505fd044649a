/*
 * Receives the result of a photo pick for CardRenzhengActivity, storing the first chosen path as
 * the front image and showing it in the front image view.
 */
package com.galroza.tuitui.ui.activity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *    desc   : 正面照片选择回调
 */
class CardPhotoCallback implements PhotoActivity.PhotoSelectListener {
    private final CardRenzhengActivity activity;

    CardPhotoCallback(CardRenzhengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(List<String> data) {
        // Only the first path is used, and an empty list would throw here.
        activity.frontImageUrl = data.get(0);

        //把他显示在界面上
        Glide.with(activity.getActivity())
                .load(activity.frontImageUrl)
                .into(activity.iv_front);

    }
}

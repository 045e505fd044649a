package com.galroza.tuitui.ui.activity;

import com.bumptech.glide.Glide;

import java.util.List;

class CardImagePickListener implements PhotoActivity.PhotoSelectListener {

        final CardRenzhengActivity activity;
        CardImagePickListener(CardRenzhengActivity context){
            activity = context;
        }

    @Override
    public void onSelected(List<String> imageUrl) {
        // Only the first picked image is kept and shown as the back image. An empty list would
        // throw here.
        activity.backImageUrl = imageUrl.get(0);
        Glide.with(activity.getActivity())
                .load(activity.backImageUrl)
                .into(activity.iv_back);
    }

    /**
     * Cancelling keeps any earlier image.
     */
    @Override
    public void onCancel() {

    }

}

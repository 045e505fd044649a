/*
 * Handles a photo pick for the card back: the first selected path is stored in the activity's
 * backImageUrl and loaded into iv_back with Glide, and cancelling does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.bumptech.glide.Glide;

import java.util.List;

class CardImagePickListener implements PhotoActivity.PhotoSelectListener {

        final CardRenzhengActivity activity;
        CardImagePickListener(CardRenzhengActivity activity){
            this.activity = activity;
        }

    @Override
    public void onSelected(List<String> data) {
        // Expects at least one path in data; any further paths are ignored.
        activity.backImageUrl = data.get(0);
        Glide.with(activity.getActivity())
                .load(activity.backImageUrl)
                .into(activity.iv_back);
    }

    @Override
    public void onCancel() {

    }

}

/*
 * Loads the image for the poster page the user has settled on into the activity's large poster
 * view.
 */
package com.galroza.tuitui.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

class PosterPageChangeListener implements ViewPager.OnPageChangeListener {
    final PosterActivity activity;

    PosterPageChangeListener(PosterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // The poster loads only after paging settles, not for every page
        // passed mid-swipe.
        if (state == ViewPager.SCROLL_STATE_IDLE) {

            // posterUrls is indexed by the pager position, so the list must hold its URLs in page
            // order.
            Glide.with(activity).load(activity.posterUrls.get(activity.viewPager.getCurrentItem())).into(activity.iv_poster);
        }
    }
}

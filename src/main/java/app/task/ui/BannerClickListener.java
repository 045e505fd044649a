/*
 * Opens WebViewActivity when a banner page in HomeFragment is tapped, passing the tapped item's id
 * and the fixed type "banner" as extras.
 */
package app.task.ui;

import android.content.Intent;

import com.galroza.tuitui.ui.activity.WebViewActivity;
import com.zhpan.bannerview.BannerViewPager;

class BannerClickListener implements BannerViewPager.OnPageClickListener {

    final HomeFragment fragment;

    BannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(int position) {
        Intent intent = new Intent(fragment.getAttachActivity(), WebViewActivity.class);
        // The position indexes the pager's current data list, so that list must still hold the
        // page when the click arrives.
        intent.putExtra("id", fragment.bannerViewPager.getData().get(position).getId());
        intent.putExtra("type", "banner");
        fragment.startActivity(intent);
    }
}

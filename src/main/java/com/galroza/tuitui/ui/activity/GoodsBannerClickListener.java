/*
 * When a banner page is tapped, opens ImageActivity with the banner's full data list and the
 * tapped index, so viewing starts at that image.
 */
package com.galroza.tuitui.ui.activity;

import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

class GoodsBannerClickListener implements BannerViewPager.OnPageClickListener {
  final GoodsDetailActivity activity;
  
  GoodsBannerClickListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPageClick(int position) {
    ImageActivity.start(this.activity, (ArrayList)this.activity.bannerViewPager.getData(), position);
  }
}

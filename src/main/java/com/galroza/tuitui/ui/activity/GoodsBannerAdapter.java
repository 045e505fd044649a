/*
 * Supplies image pages to the GoodsDetailActivity banner. Each page inflates
 * R.layout.layout_banner_view and gets a GoodsBannerViewHolder, and onBind passes the page's image
 * string to the holder's bindData. The holder reads the adapter's activity field to size itself.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

class GoodsBannerAdapter extends BaseBannerAdapter<String, BaseViewHolder<String>> {
  final GoodsDetailActivity activity;
  
  GoodsBannerAdapter(GoodsDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  protected void onBind(BaseViewHolder<String> holder, String data, int position, int pageSize) {
    holder.bindData(data, position, pageSize);
  }
  
  @Override
  public BaseViewHolder<String> createViewHolder(View itemView, int viewType) {
    return new GoodsBannerViewHolder(this, itemView);
  }
  
  @Override
  public int getLayoutId(int viewType) {
    // The same layout is returned for every viewType, so all pages share one view structure.
    return R.layout.layout_banner_view;
  }
}

package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhpan.bannerview.d_2;
import com.zhpan.bannerview.e_2;

/**
 * The banner adapter.
 */
class GoodsBannerAdapter extends d_2<String, e_2<String>> {
  final GoodsDetailActivity activity;
  
  GoodsBannerAdapter(GoodsDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  protected void a(e_2<String> holder, String data, int position, int pageSize) {
    // Binding is handed to the holder.
    holder.a(data, position, pageSize);
  }
  
  @Override
  public e_2<String> a(View itemView, int viewType) {
    // Every page gets a GoodsBannerViewHolder.
    return new GoodsBannerViewHolder(this, itemView);
  }
  
  @Override
  public int h(int i) {
    // The same layout is returned for every view type.
    return R.layout.layout_banner_view;
  }
}

/*
 * Binds one banner page. It sets the item view's minimum height from DisplayUtil.getBannerHeight
 * for the detail activity, then has Glide load the page's image string into it.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.ImageView;

import app.util.DisplayUtil;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseViewHolder;

class GoodsBannerViewHolder extends BaseViewHolder<String> {
  final GoodsBannerAdapter adapter;
  
  GoodsBannerViewHolder(GoodsBannerAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
  }
  
  @Override
  public void bindData(String data, int position, int pageSize) {
    this.itemView.setMinimumHeight(DisplayUtil.getBannerHeight(this.adapter.activity));
    Glide.with(this.itemView)
      .load(data)
      .into((ImageView)this.itemView);
  }
}

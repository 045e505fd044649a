/*
 * Reacts to a level tap in SignActivity. Positions above 2, and positions below the current
 * levelIndex, are refused with a toast. Otherwise the tapped level becomes selectedPosition and
 * the adapter highlights it. The count, price, daily, monthly and yearly figures and an icon are
 * then filled from the matching Sign in list.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.net.module.Sign;

import java.util.List;

class SignLevelClickListener implements BaseAdapter.OnItemClickListener {
  final SignActivity activity;
  
  final List<Sign> list;
  
  SignLevelClickListener(SignActivity activity, List<Sign> list) {
    this.activity = activity;
    this.list = list;
  }
  
  @Override
  public void onItemClick(RecyclerView recyclerView, View view, int position) {
    // Only positions 0 to 2 pass this check; tapping index 3 toasts a fixed message and changes
    // nothing.
    if (position > 2) {
      this.activity.toast("此等级暂未开放");
      return;
    } 
    // Levels below the current one cannot be picked. With levelIndex 1, tapping 0 toasts
    // "您的当前等级是T2哦", because the shown level number is levelIndex + 1.
    if (position < this.activity.levelIndex) {
      this.activity.toast("您的当前等级是T" + (this.activity.levelIndex + 1) + "哦");
      return;
    } 
    // The activity's selectedPosition and the adapter highlight are set together so they match.
    this.activity.selectedPosition = position;
    this.activity.adapter.setSelectedPosition(position);
    // The daily count appears twice: with a "/天" suffix in tv_count and as a bare number in
    // tv_day.
    this.activity.tv_count.setText(this.list.get(position).getCount() + "/天");
    this.activity.tv_money.setText(this.list.get(position).getPrice() + "水晶");
    this.activity.tv_day.setText("" + this.list.get(position).getCount());
    this.activity.tv_month.setText("" + this.list.get(position).getMonthCount());
    this.activity.tv_year.setText("" + this.list.get(position).getYearCount());
    // Each position maps to its own icon, from icon1 for position 0 through icon6 for position 5.
    if (position == 0) {
      Glide.with(this.activity).load(R.mipmap.icon1).into(this.activity.iv);
    } else if (position == 1) {
      Glide.with(this.activity).load(R.mipmap.icon2).into(this.activity.iv);
    } else if (position == 2) {
      Glide.with(this.activity).load(R.mipmap.icon3).into(this.activity.iv);
    } else if (position == 3) {
      Glide.with(this.activity).load(R.mipmap.icon4).into(this.activity.iv);
    } else if (position == 4) {
      Glide.with(this.activity).load(R.mipmap.icon5).into(this.activity.iv);
    } else if (position == 5) {
      Glide.with(this.activity).load(R.mipmap.icon6).into(this.activity.iv);
    } 
  }
}

/*
 * Handles a child-view tap in FankuiActivity's list. The tapped position is set both as the
 * adapter's selected position and as the activity's selectedIndex, so the highlight and the stored
 * choice stay in step.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;

class FankuiItemClickListener implements BaseAdapter.OnChildClickListener {
  final FankuiActivity activity;
  
  FankuiItemClickListener(FankuiActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onChildClick(RecyclerView recyclerView, View view, int position) {
    this.activity.adapter.setSelectedPosition(position);
    this.activity.selectedIndex = position;
  }
}

/*
 * Opens GoodsDetailActivity for a tapped item in OrderDetailActivity's product grid, passing the
 * item's id as the "id" extra.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;

class OrderDetailItemClickListener implements BaseAdapter.OnItemClickListener {
    final OrderDetailActivity activity;

    OrderDetailItemClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Only items whose getProduct() is null open a detail page; a tap on any other item does
        // nothing.
        if (this.activity.productAdapter.getItem(position).getProduct() == null) {
            Intent intent = new Intent(this.activity, GoodsDetailActivity.class);
            intent.putExtra("id", this.activity.productAdapter.getItem(position).getId());
            this.activity.startActivity(intent);
        }
    }
}

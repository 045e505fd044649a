/*
 * Opens OrderDetailActivity for a tapped order row and passes that order's order_id as the "id"
 * extra.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;

class OrdersItemClickListener implements BaseAdapter.OnItemClickListener {
    final OrdersActivity activity;

    OrdersItemClickListener(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The click position indexes the adapter's current data list directly, so the tapped row
        // must be the entry at that index in getData().
        intent.putExtra("id", activity.adapter.getData().get(position).getOrder_id());
        activity.startActivity(intent);
    }

}

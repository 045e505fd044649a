/*
 * Item click handler for OneBuyFragment's list. It opens GoodsDetailActivity with the item's id
 * only when the item has no product attached; clicks on items that carry a product do nothing
 * here.
 */
package app.task.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.ui.activity.GoodsDetailActivity;

class ProductClickListener implements BaseAdapter.OnItemClickListener {
    final OneBuyFragment owner;

    ProductClickListener(OneBuyFragment oneBuyFragment) {
        owner = oneBuyFragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        if (owner.adapter.getItem(position).getProduct() == null) {
            Intent intent = new Intent(owner.getAttachActivity(), GoodsDetailActivity.class);
            intent.putExtra("id", owner.adapter.getItem(position).getId());
            owner.startActivity(intent);
        }
    }
}

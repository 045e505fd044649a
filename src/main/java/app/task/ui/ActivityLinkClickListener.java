/*
 * Item click handler for HomeFragment's list. It reads the clicked item's third_part and link from
 * fragment.homeAdapter and starts BrowserActivity with them as the extras "third_part" and "url".
 */
package app.task.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.ui.activity.BrowserActivity;

/**
 * Opens a homeAdapter item in BrowserActivity.
 */
class ActivityLinkClickListener implements com.hjq.base.BaseAdapter.OnItemClickListener {
    final HomeFragment fragment;

    ActivityLinkClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // position must be a valid index in homeAdapter. The item is read twice, once for each
        // extra.
        Intent intent = new Intent(fragment.getAttachActivity(), BrowserActivity.class);
        intent.putExtra("third_part", fragment.homeAdapter.getItem(position).getThird_part());
        intent.putExtra("url", fragment.homeAdapter.getItem(position).getLink());
        fragment.startActivity(intent);
    }
}

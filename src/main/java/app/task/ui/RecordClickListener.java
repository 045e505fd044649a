/*
 * Opens the transfer detail screen for a tapped record and passes its id, but only when that
 * record reports has_detail; other taps do nothing.
 */
package app.task.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.ui.activity.ZhuanzhangDetailActivity;

class RecordClickListener implements com.hjq.base.BaseAdapter.OnItemClickListener {
    final RecordListFragment owner;

    RecordClickListener(RecordListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Position indexes the adapter's current data list, so the list must not change between
        // the tap and this lookup.
        if (this.owner.recordAdapter.getData().get(position).isHas_detail()) {
            Intent intent = new Intent(this.owner.getAttachActivity(), ZhuanzhangDetailActivity.class);
            intent.putExtra("id", this.owner.recordAdapter.getData().get(position).getId());
            this.owner.startActivity(intent);
        }
    }
}

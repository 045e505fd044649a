/*
 * Handles taps on list items. When the activity's hasLevel is true, it opens
 * ZhuanzhangNextActivity with the tapped item's union id; otherwise it shows a toast saying the
 * user has not signed and cannot transfer.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.hjq.base.BaseAdapter;

class TuibishangItemClickListener implements BaseAdapter.OnChildClickListener {
    final TuibishangActivity activity;

    TuibishangItemClickListener(TuibishangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        if (activity.hasLevel) {
            // Items whose union id fails isNotEmpty are ignored without any feedback; otherwise
            // the id goes in the extra "id".
            if (StringUtils.isNotEmpty(activity.adapter.getItem(position).getUnion_id())) {
                Intent intent = new Intent(activity, ZhuanzhangNextActivity.class);
                intent.putExtra("id", activity.adapter.getItem(position).getUnion_id());
                activity.startActivity(intent);
            }
        } else {
            activity.toast("您未签约，不能转账");
        }
    }
}

/*
 * Child-click handler for TuibishangActivity's list that copies the clicked item's union id to the
 * clipboard as plain text and shows the copy hint toast.
 */
package com.galroza.tuitui.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;

class TuibishangCopyUrlListener implements BaseAdapter.OnChildClickListener {
    final TuibishangActivity activity;

    TuibishangCopyUrlListener(TuibishangActivity tuibishangActivity) {
        this.activity = tuibishangActivity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // The clip label "url" only describes the clip; the copied text is the union id. No null
        // check is made before copying.
        this.activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", this.activity.adapter.getItem(position).getUnion_id()));
        ToastUtils.show(R.string.share_platform_copy_hint);
    }
}

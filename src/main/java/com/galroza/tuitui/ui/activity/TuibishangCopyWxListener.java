/*
 * Child-click handler for TuibishangActivity's list that copies the clicked item's wx account to
 * the clipboard and shows the copy hint toast.
 */
package com.galroza.tuitui.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;

class TuibishangCopyWxListener implements BaseAdapter.OnChildClickListener {
    final TuibishangActivity activity;

    TuibishangCopyWxListener(TuibishangActivity tuibishangActivity) {
        this.activity = tuibishangActivity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // A null wx account skips both the copy and the toast, so the clipboard keeps its previous
        // content.
        if (this.activity.adapter.getItem(position).getWx_account() != null) {
            this.activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", this.activity.adapter.getItem(position).getWx_account()));
            ToastUtils.show(R.string.share_platform_copy_hint);
        }
    }
}

/*
 * Copies the QQ number bound to a tapped list row in TuibishangActivity to the system clipboard
 * and shows a copy hint toast. Rows whose QQ value is null are ignored.
 */
package com.galroza.tuitui.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;

//点击qq处复制qq号
class CopyQqClickListener implements BaseAdapter.OnChildClickListener {
    final TuibishangActivity activity;

    CopyQqClickListener(TuibishangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // The item is read from the activity's adapter at the clicked position, so the adapter
        // must still hold that row when the click arrives.
        if (activity.adapter.getItem(position).getBound_qq()!=null){
            ClipboardManager clipboardManager = activity.getSystemService(ClipboardManager.class);
            // "url" is only the clip's label; the copied text is the QQ value itself.
            ClipData clip = ClipData.newPlainText("url", activity.adapter.getItem(position).getBound_qq());
            clipboardManager.setPrimaryClip(clip);
            ToastUtils.show(R.string.share_platform_copy_hint);

        }

    }
}

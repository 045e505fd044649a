/*
 * Copies the tapped team member's wx_account value to the clipboard as plain text labelled "url"
 * and shows a confirmation toast.
 */
package app.task.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.R;

import com.hjq.toast.ToastUtils;

class SignedCopyClickListener implements com.hjq.base.BaseAdapter.OnChildClickListener {
    final RecordListFragment fragment;

    SignedCopyClickListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // A row whose wx_account is null is skipped, so nothing is copied and no toast appears.
        if (fragment.teamAdapter.getItem(position).getWx_account() != null) {
            fragment.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", fragment.teamAdapter.getItem(position).getWx_account()));
            ToastUtils.show(R.string.share_platform_copy_hint);
        }
    }
}

package com.galroza.tuitui.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.hjq.base.e;
import com.galroza.tuitui.R;
import com.galroza.tuitui.net.module.Tuibishang;

/**
 * Copies the row's WeChat account to the clipboard.
 */
class TuibishangCopyWxListener implements e.a_2 {
    final TuibishangActivity activity;

    TuibishangCopyWxListener(TuibishangActivity tuibishangActivity) {
        this.activity = tuibishangActivity;
    }

    @Override
    public void b(RecyclerView recyclerView, View view, int i) {
        // A null account copies nothing and shows no toast; an empty string is still copied.
        if (((Tuibishang.DataBean) this.activity.adapter.getItem(i)).getWx_account() != null) {
            ((ClipboardManager) this.activity.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText("url", ((Tuibishang.DataBean) this.activity.adapter.getItem(i)).getWx_account()));
            ToastUtils.show(R.string.share_platform_copy_hint);
        }
    }
}

/*
 * Handles a child-view click in the address list by asking the user to confirm the deletion. The
 * clicked position goes to an AddressDeleteDialogListener, which does the delete only if the user
 * confirms.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class AddressDeleteClickListener implements BaseAdapter.OnChildClickListener {
    final AddressActivity activity;

    AddressDeleteClickListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // Nothing is deleted here; the position is captured now and used only if the dialog is
        // confirmed.
        new ConfirmDialog.Builder(this.activity).setTitle("提示").setMessage("确定删除地址？").setConfirm(this.activity.getString(R.string.common_confirm)).setCancel(this.activity.getString(R.string.common_cancel)).setListener(new AddressDeleteDialogListener(this, position)).show();
    }
}

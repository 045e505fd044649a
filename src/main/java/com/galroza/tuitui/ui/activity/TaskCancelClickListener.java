package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.hjq.base.g;

/**
 * Cancel button of the task dialog. It only dismisses the dialog.
 */
class TaskCancelClickListener implements View.OnClickListener {
    final TaskActivity activity;
    final g dialog;

    TaskCancelClickListener(TaskActivity activity, g dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

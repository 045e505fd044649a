/*
 * Click handler that only dismisses the dialog it was given and leaves TaskActivity unchanged.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.hjq.base.BaseDialog;

class TaskCancelClickListener implements View.OnClickListener {
    final TaskActivity activity;
    final BaseDialog dialog;

    TaskCancelClickListener(TaskActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

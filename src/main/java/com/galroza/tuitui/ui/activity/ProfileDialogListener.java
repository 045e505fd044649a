/*
 * Confirm handler for the dialog that ProfileSaveRunnable shows. It reaches the activity through
 * SettingSaveCallback and starts RenzhengActivity, while cancel does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ProfileDialogListener implements ConfirmDialog.ConfirmListener {
    final ProfileSaveRunnable parent;

    ProfileDialogListener(ProfileSaveRunnable parent) {
        this.parent=parent;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        parent.parent.activity.startActivity(RenzhengActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

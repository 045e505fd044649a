/*
 * Answers the first-run confirm dialog on SplashActivity. Cancel closes the splash. Confirm stores
 * first as true and then starts the permission request.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PrivacyDialogListener implements ConfirmDialog.ConfirmListener {
    final SplashActivity activity;

    PrivacyDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        this.activity.finish();
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        this.activity.editor.putBoolean("first", true);
        // commit writes synchronously, so the flag is saved before permissions are requested.
        this.activity.editor.commit();
        this.activity.requestPermissions();
    }
}

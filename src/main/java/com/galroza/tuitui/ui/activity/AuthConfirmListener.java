/*
 * Confirm handler for a dialog shown from ErrorMessageTask. It reaches the activity through
 * parent.host.activity, so that chain must still be set when the user taps.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class AuthConfirmListener implements ConfirmDialog.ConfirmListener{
    final ErrorMessageTask parent;

    AuthConfirmListener(ErrorMessageTask parent) {
        this.parent=parent;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Opens RenzhengActivity and closes the screen behind the task. Cancel does nothing.
        parent.host.activity.startActivity(RenzhengActivity.class);
        parent.host.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

/*
 * Passes the text confirmed in a pay-password dialog to MineFragment.submitPassword; cancelling
 * does nothing.
 */
package app.task.ui;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class InputDialogListener implements PayPasswordDialog.InputListener {
    final MineFragment fragment;

    InputDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        fragment.submitPassword(content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

/*
 * Confirm-dialog listener that starts PasswordResetActivity from the MineFragment it holds when
 * the user confirms; cancel does nothing. The fragment reference is its only state.
 */
package app.task.ui;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.activity.PasswordResetActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PasswordResetDialogListener implements ConfirmDialog.ConfirmListener {
    final MineFragment fragment;

    PasswordResetDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        fragment.startActivity(PasswordResetActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

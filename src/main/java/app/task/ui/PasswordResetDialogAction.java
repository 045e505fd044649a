/*
 * Confirm-dialog listener for MoneyFragment: confirming opens PasswordResetActivity through the
 * fragment's startActivity, and cancelling does nothing.
 */
package app.task.ui;

import com.galroza.tuitui.ui.activity.PasswordResetActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PasswordResetDialogAction implements ConfirmDialog.ConfirmListener {
    final MoneyFragment owner;

    PasswordResetDialogAction(MoneyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(com.hjq.base.BaseDialog dialog) {
        owner.startActivity(PasswordResetActivity.class);
    }

    @Override
    public void onCancel(com.hjq.base.BaseDialog dialog) {

    }
}

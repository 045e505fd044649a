/*
 * Confirm-dialog listener for MoneyFragment that opens RenzhengActivity when confirmed; cancelling
 * does nothing.
 */
package app.task.ui;

import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class VerifyDialogCallback implements ConfirmDialog.ConfirmListener {
    final MoneyFragment owner;

    VerifyDialogCallback(MoneyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(com.hjq.base.BaseDialog dialog) {
        owner.startActivity(RenzhengActivity.class);
    }

    @Override
    public void onCancel(com.hjq.base.BaseDialog dialog) {

    }
}

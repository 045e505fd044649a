/*
 * Confirm listener for the verification prompt built by TaskResponseRunnable. Confirming opens
 * RenzhengActivity through the owner's fragment, and cancelling does nothing.
 */
package app.task.ui;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RealNameDialogListener implements ConfirmDialog.ConfirmListener {
    final TaskResponseRunnable owner;

    RealNameDialogListener(TaskResponseRunnable taskResponseRunnable) {
        owner = taskResponseRunnable;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        owner.callback.fragment.startActivity(RenzhengActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}

/*
 * Confirm listener for the daily-task prompt built by TaskResponseRunnable. Confirming opens
 * TaskListActivity through the owner's fragment, and cancelling does nothing.
 */
package app.task.ui;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.activity.TaskListActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class TaskListDialogListener implements ConfirmDialog.ConfirmListener {
    final TaskResponseRunnable owner;

    TaskListDialogListener(TaskResponseRunnable taskResponseRunnable) {
        owner = taskResponseRunnable;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        owner.callback.fragment.startActivity(TaskListActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

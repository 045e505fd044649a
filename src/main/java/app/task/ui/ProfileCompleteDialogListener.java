/*
 * On confirm, reaches the fragment through the chain MessageResultTask, then TeamListErrorTask,
 * then callback. It starts RenzhengActivity and then calls finish() on that fragment; cancel does
 * nothing.
 */
package app.task.ui;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ProfileCompleteDialogListener implements ConfirmDialog.ConfirmListener {
    final MessageResultTask task;

    ProfileCompleteDialogListener(MessageResultTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        task.errorTask.callback.fragment.startActivity(RenzhengActivity.class);
        task.errorTask.callback.fragment.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

/*
 * Starts RenzhengActivity from the MineFragment it holds when the confirm dialog is confirmed;
 * cancelling does nothing, so the user stays on the current screen.
 */
package app.task.ui;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RenzhengDialogListener implements ConfirmDialog.ConfirmListener {
    final MineFragment fragment;

    RenzhengDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        fragment.startActivity(RenzhengActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}

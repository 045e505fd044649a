/*
 * Finishes a withdrawal submission on the owner's activity. It dismisses the activity's dialog,
 * posts a withdraw message on EventBus, then shows a confirm dialog that cannot be dismissed by
 * back or an outside tap. The dialog's listener is a CloseActivityListener built with this
 * runnable.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

class WithdrawSubmitRunnable implements Runnable {
    final WithdrawCallback owner;

    WithdrawSubmitRunnable(WithdrawCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dialog.dismiss();
        EventBus.getDefault().post(MessageWrap.getInstance("withdraw"));
        new ConfirmDialog.Builder(owner.activity)
                .setTitle("提示")
                .setMessage("已提交，等待审核")
                .setConfirm("确定")
                .setCancel(null)
                .setCancelable(false)
                .setListener(new CloseActivityListener(this))
                .show();
    }
}

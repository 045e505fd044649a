/*
 * Runs on the UI thread after a successful apply. It closes the wait dialog, disables btn and
 * shows a confirmation toast.
 */
package com.galroza.tuitui.ui.activity;

class BaozhengjinApplySuccessRunnable implements Runnable {
    final BaozhengjinApplyCallback owner;

    BaozhengjinApplySuccessRunnable(BaozhengjinApplyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.waitDialog.dismiss();
        this.owner.activity.btn.setEnabled(false);
        this.owner.activity.toast("申请成功，等待审核");
    }
}

/*
 * Copies the bank card number held on the owner callback's activity into that activity's bank card
 * text view when run.
 */
package com.galroza.tuitui.ui.activity;

class BankcardNoUpdateTask implements Runnable {
    final RenzhengCallback owner;

    BankcardNoUpdateTask(RenzhengCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.tv_bankcard_no.setText(owner.activity.bankcardNo);
    }
}

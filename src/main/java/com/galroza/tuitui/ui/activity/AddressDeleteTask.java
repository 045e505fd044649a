/*
 * Runs after a successful delete and shows a toast, then removes the adapter row at the position
 * the callback was created with.
 */
package com.galroza.tuitui.ui.activity;

class AddressDeleteTask implements Runnable {

    final AddressDeleteCallback owner;

    AddressDeleteTask(final AddressDeleteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.toast("删除成功");
        owner.activity.adapter.removeItem(owner.position);
    }
}

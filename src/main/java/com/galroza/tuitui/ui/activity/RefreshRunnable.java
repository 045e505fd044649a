/*
 * Runnable that, once run, calls setHideStatus(true) on the adapter of the ReadAllCallback's
 * activity.
 */
package com.galroza.tuitui.ui.activity;

class RefreshRunnable implements Runnable {

    final ReadAllCallback owner;


    RefreshRunnable(ReadAllCallback callback) {

       owner = callback;
    }


    @Override
    public void run() {

        owner.activity.adapter.setHideStatus(true);
    }
}

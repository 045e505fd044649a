/*
 * Runnable tied to a MessageRequestCallback whose run does nothing when posted.
 */
package com.galroza.tuitui.ui.activity;

class EmptyRunnable implements Runnable {

    final MessageRequestCallback owner;


    EmptyRunnable(MessageRequestCallback callback) {

        owner = callback;
    }


    @Override
    public void run() {
    }
}

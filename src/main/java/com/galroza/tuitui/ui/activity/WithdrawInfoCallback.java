package com.galroza.tuitui.ui.activity;

import app.util.m;

/**
 * Only the b body is used, applied on the UI thread; both a overloads do nothing.
 */
class WithdrawInfoCallback extends m.b_2 {

    final WithdrawActivity activity;

    WithdrawInfoCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String info) throws Exception {

    }

    @Override
    public void b(String body) throws Exception {
        activity.runOnUiThread(new WithdrawInfoTask(this, body));
    }

    @Override
    public void a(Exception error) {

    }

}

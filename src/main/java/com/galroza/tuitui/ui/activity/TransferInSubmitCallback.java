/*
 * Reply handler for the submit of TransferInActivity. Success closes passwordDialog, posts
 * refresh_money on the default EventBus, toasts and finishes. An error body goes to
 * ErrorMessageTask on the UI thread, and exceptions are dropped, so the dialog stays open.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class TransferInSubmitCallback extends HttpClient.HttpCallback {
    final TransferInActivity activity;

    TransferInSubmitCallback(TransferInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String responseBody) throws Exception {
        // Failures are handed to the UI thread through ErrorMessageTask. onSuccess calls the
        // dialog and activity directly, with no thread switch.
        activity.runOnUiThread(new ErrorMessageTask(this, responseBody));
    }

    @Override
    public void onSuccess(String responseBody) throws Exception {
        // Dismissed first so the dialog is not left showing over a finishing activity.
        activity.passwordDialog.dismiss();
        // refresh_money is posted before finish() so balance views can reload.
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));

        activity.toast("已转至水晶储蓄所");
        activity.finish();
    }

    @Override
    public void onException(Exception e) {

    }
}

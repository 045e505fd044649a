/*
 * Result handling for the transfer-out request: success dismisses the password dialog, posts a
 * refresh_money event on the default EventBus, toasts and finishes TransferOutActivity, while
 * errors go to TransferErrorRunnable on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class TransferOutCallback extends HttpClient.HttpCallback {

    final TransferOutActivity activity;

    TransferOutCallback(TransferOutActivity transferOutActivity) {
        activity = transferOutActivity;
    }

    @Override
    public void onException(Exception exc) {
        // On an exception the dialog is closed and a generic failure toast is shown.
        activity.passwordDialog.dismiss();
        activity.toast("请求失败");
    }

    @Override
    public void onError(String response) throws Exception {

       activity.runOnUiThread(new TransferErrorRunnable(this, response));
    }

    @Override
    public void onSuccess(String response) throws Exception {

       activity.passwordDialog.dismiss();
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));

        activity.toast("已转至水晶盒");
       activity.finish();
    }
}

package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Both responses are handed to the UI thread. A failure shows the real-name prompt, and a network
 * error hides loading with a toast.
 */
class AddressCallback extends HttpClient.HttpCallback{

    final AddressActivity activity;

    AddressCallback(AddressActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(String response) throws Exception {
        activity.runOnUiThread(new RealnamePromptRunnable(this, response));
    }

    @Override
    public void onSuccess(String json) throws Exception {
        activity.runOnUiThread(new AddressLoadTask(this, json));
    }

    @Override
    public void onException(Exception e) {
        activity.hideDialog();
        activity.toast("请求失败");
    }
}

/*
 * Handles the HTTP result for SelectPhotoActivity. On success it broadcasts "refresh_info" over
 * EventBus and then finishes the activity. An error body is handed to MessageResultTask on the UI
 * thread, and onException has no body.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.net.module.MessageWrap;

import app.util.HttpClient;

import org.greenrobot.eventbus.EventBus;

class SelectPhotoCallback extends HttpClient.HttpCallback {
    final SelectPhotoActivity activity;

    SelectPhotoCallback(SelectPhotoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onError(String response) throws Exception {
        activity.runOnUiThread(new MessageResultTask(this, response));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_info"));
        activity.finish();
    }
}

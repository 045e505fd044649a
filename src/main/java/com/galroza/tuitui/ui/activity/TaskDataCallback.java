/*
 * Loads task data for TaskActivity and sends a success body to TaskDataApplier on the UI thread.
 * An error hides the loading dialog and toasts the reply's message, and an exception toasts a
 * generic failure text.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class TaskDataCallback extends HttpClient.HttpCallback {
    final TaskActivity taskActivity;
    TaskDataCallback(TaskActivity taskActivity) {
        this.taskActivity = taskActivity;
    }
    @Override
    public void onSuccess(String result) throws Exception {
        taskActivity.runOnUiThread(new TaskDataApplier(this, result));
    }

    @Override
    public void onError(String error) throws Exception {
        taskActivity.hideDialog();
        // The error body must be a JSON object for parseObject to succeed.
        taskActivity.toast(JSON.parseObject(error).getString("message"));
    }

    @Override
    public void onException(Exception e) {
        taskActivity.hideDialog();
        taskActivity.toast("请求失败");
    }
}

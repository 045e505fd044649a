/*
 * Handles the task detail request for TaskDetailFragment. Both failure paths close the loading
 * dialog and show a toast. Success hands the raw body to TaskDataRunnable on the UI thread.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.util.HttpClient;

/**
 * Response handler for task data.
 */
class TaskDataCallback extends HttpClient.HttpCallback {
    final TaskDetailFragment fragment;

    TaskDataCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String content) throws Exception {
        // The dialog is dismissed before parsing, so it still closes if the error body fails to
        // parse.
        fragment.loadingDialog.dismiss();
        JSONObject jsonObject = JSON.parseObject(content);
        // Shows the server's "message" field.
        fragment.toast(jsonObject.getString("message"));
    }

    @Override
    public void onException(Exception e) {
        fragment.loadingDialog.dismiss();
        fragment.toast("请求失败");
    }

    @Override
    public void onSuccess(String content) throws Exception {
        // The body is applied inside a Runnable on the UI thread because it updates views.
        fragment.getAttachActivity().runOnUiThread(new TaskDataRunnable(this, content));
    }
}

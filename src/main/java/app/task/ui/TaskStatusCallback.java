/*
 * Handles a task status request for TaskDetailFragment. On error it dismisses the loading dialog
 * and toasts the server's "message". On success it schedules TaskDetailCompletionCheck on the UI
 * thread.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.util.HttpClient;

class TaskStatusCallback extends HttpClient.HttpCallback {
    final TaskDetailFragment fragment;

    TaskStatusCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String content) throws Exception {
        fragment.loadingDialog.dismiss();
        JSONObject jsonObject = JSON.parseObject(content);
        fragment.toast(jsonObject.getString("message"));
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onSuccess(String content) throws Exception {
        // The response body is not passed on; TaskDetailCompletionCheck gets only this callback.
        fragment.getAttachActivity().runOnUiThread(new TaskDetailCompletionCheck(this));
    }
}

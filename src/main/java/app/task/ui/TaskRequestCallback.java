/*
 * HTTP callback for TaskFragment's task requests.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.util.HttpClient;

/**
 * onSuccess schedules TaskCompletionCheck. onError closes the loading dialog and shows the server
 * message.
 */
class TaskRequestCallback extends HttpClient.HttpCallback {
    final TaskFragment fragment;

    TaskRequestCallback(TaskFragment taskFragment) {
        fragment = taskFragment;
    }


    @Override
    public void onError(String json) throws Exception {
        // The body is parsed as JSON here; a body that is not JSON throws from onError after the
        // dialog is closed.
        fragment.loadingDialog.dismiss();
        JSONObject jsonObject = JSON.parseObject(json);
        fragment.toast(jsonObject.getString("message"));
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        // runOnUiThread keeps the dialog and view work in TaskCompletionCheck on the main thread.
        fragment.getAttachActivity().runOnUiThread(new TaskCompletionCheck(this));
    }
}

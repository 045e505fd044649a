/*
 * Handles the task-info response for TaskFragment. Success passes the body to TaskLoadedRunnable
 * on the UI thread. A server error dismisses the loading dialog and shows the response's "message"
 * field. A transport exception dismisses the dialog and shows a generic failure toast.
 */
package app.task.ui;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class TaskResponseCallback extends HttpClient.HttpCallback {

    final TaskFragment fragment;

    TaskResponseCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {
        fragment.loadingDialog.dismiss();
        JSONObject jsonObject= JSON.parseObject(json);
        fragment.toast(jsonObject.getString("message"));
    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new TaskLoadedRunnable(this,json));
    }

    @Override
    public void onException(Exception e) {
        fragment.loadingDialog.dismiss();
        fragment.toast("请求失败");
    }
}

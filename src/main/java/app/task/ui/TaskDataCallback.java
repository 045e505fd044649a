package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.util.HttpClient;

/**
 * Response handler for task data.
 */
class TaskDataCallback extends HttpClient.HttpCallback {
    final TaskDetailFragment outer;

    TaskDataCallback(TaskDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onError(String content) throws Exception {
        outer.loadingDialog.dismiss();
        JSONObject obj = JSON.parseObject(content);
        outer.toast(obj.getString("message"));
    }

    @Override
    public void onException(Exception e) {
        outer.loadingDialog.dismiss();
        outer.toast("请求失败");
    }

    @Override
    public void onSuccess(String content) throws Exception {
        // Passes the raw body to TaskDataRunnable on the UI thread.
        outer.getAttachActivity().runOnUiThread(new TaskDataRunnable(this, content));
    }
}

/*
 * Handles a server message for the task screen. It closes the loading dialog, then routes by the
 * message text to a dialog or a short message.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class TaskResponseRunnable implements Runnable {
    final String json;
    final TaskDialogCallback callback;

    TaskResponseRunnable(TaskDialogCallback dialogCallback, String body) {
        callback = dialogCallback;
        json = body;
    }

    @Override
    public void run() {
        callback.fragment.loadingDialog.dismiss();
        JSONObject jsonObject =
                JSON.parseObject(json);
        //完善认证信息
        if (jsonObject.getString("message").contains("完善认证")) {
            new ConfirmDialog.Builder(callback.fragment.getAttachActivity())
                    .setTitle("提示")
                    .setMessage(jsonObject.getString("message"))
                    .setConfirm("确定")
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new RealNameDialogListener(this)).show();
        } else if (jsonObject.getString("message").contains("今日任务")) {
            // setCancelable is not called here, so this dialog keeps the builder's default.
            new ConfirmDialog.Builder(callback.fragment.getAttachActivity())
                    .setTitle("提示")
                    .setMessage(jsonObject.getString("message"))
                    .setConfirm("确定")
                    .setCancel(null)
                    .setListener(new TaskListDialogListener(this))
                    .show();
        } else {
            callback.fragment.toast(jsonObject.getString("message"));
        }
    }
}

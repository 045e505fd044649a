/*
 * Runnable that closes the task fragment's loading dialog and opens TaskActivity, passing the
 * response's data field as a string extra named data.
 */
package app.task.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.ui.activity.TaskActivity;

class OpenTaskRunnable implements Runnable {
    final String json;
    final TaskDialogCallback callback;

    OpenTaskRunnable(TaskDialogCallback dialogCallback, String body) {
        callback = dialogCallback;
        json = body;
    }

    @Override
    public void run() {
        callback.fragment.loadingDialog.dismiss();
        Intent intent = new Intent(callback.fragment.getAttachActivity(), TaskActivity.class);
        // The body is parsed here; a body that is not JSON throws from run.
        intent.putExtra("data", JSON.parseObject(json).getString("data"));
        callback.fragment.startActivity(intent);
    }
}

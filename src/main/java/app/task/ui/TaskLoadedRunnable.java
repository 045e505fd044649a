/*
 * Applies a loaded task: it closes the loading dialog, stores the response's data object as
 * taskData, shows it with showTask, then posts a refresh_task event carrying the same data.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class TaskLoadedRunnable implements Runnable {
    final TaskResponseCallback callback;
    final String json;

    TaskLoadedRunnable(TaskResponseCallback taskResponseCallback, String body) {
        callback = taskResponseCallback;
        json = body;
    }

    @Override
    public void run() {
        callback.fragment.loadingDialog.dismiss();
        // taskData is set before showTask so that the fragment's field and the shown task match.
        callback.fragment.taskData = JSON.parseObject(json).getJSONObject("data");
        callback.fragment.showTask(callback.fragment.taskData);
        MessageWrap messageWrap = MessageWrap.getInstance("refresh_task");
        // The body is parsed a second time to send data as a raw string rather than an object.
        messageWrap.setData(JSON.parseObject(json).getString("data"));
        EventBus.getDefault().post(messageWrap);
    }
}

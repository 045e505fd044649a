/*
 * Applies a successful task detail response on the UI thread. It closes the loading dialog, keeps
 * the "data" object on the fragment and binds it to the views. It then broadcasts the same data as
 * a "refresh_task" EventBus message.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.MessageWrap;

class TaskDataRunnable implements Runnable {
    final TaskDataCallback callback;
    final String content;

    TaskDataRunnable(TaskDataCallback callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void run() {
        // The dialog closes first, before parsing or binding.
        callback.fragment.loadingDialog.dismiss();
        // bindTask keeps the data as taskJson, whose counts TaskDetailCompletionCheck reads later.
        callback.fragment.taskInfo = JSON.parseObject(content).getJSONObject("data");

        callback.fragment.bindTask(callback.fragment.taskInfo);
        MessageWrap messageWrap = MessageWrap.getInstance("refresh_task");
        // The body is parsed again to take "data" as raw text, so subscribers receive a JSON
        // string rather than the JSONObject.
        messageWrap.setData(JSON.parseObject(content).getString("data"));
        // Posted on the default EventBus instance to any subscriber for MessageWrap.
        org.greenrobot.eventbus.EventBus.getDefault().post(messageWrap);
    }
}

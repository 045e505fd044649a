package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.MessageWrap;

/**
 * Applies task data on the UI thread and broadcasts it.
 */
class TaskDataRunnable implements Runnable {
    final TaskDataCallback outer;
    final String content;

    TaskDataRunnable(TaskDataCallback outer, String content) {
        this.outer = outer;
        this.content = content;
    }

    @Override
    public void run() {
        outer.outer.loadingDialog.dismiss();
        // bindTask keeps the data as taskJson, whose counts TaskCompletionCheck2 reads later.
        outer.outer.taskInfo = JSON.parseObject(content).getJSONObject("data");

        outer.outer.bindTask(outer.outer.taskInfo);
        MessageWrap messageWrap = MessageWrap.getInstance("refresh_task");
        // The message carries "data" as a raw JSON string, not the parsed object.
        messageWrap.setData(JSON.parseObject(content).getString("data"));
        org.greenrobot.eventbus.EventBus.getDefault().post(messageWrap);
    }
}

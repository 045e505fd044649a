/*
 * On the UI thread, it hides TaskActivity's loading dialog and stores the reply's data value in
 * taskData as a JSON string. Only after that does it call initTaskViews, so that method sees the
 * new data.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class TaskDataApplier implements Runnable {
    final TaskDataCallback callback;
    final String json;
    TaskDataApplier(TaskDataCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    public void run() {
        callback.taskActivity.hideDialog();
        callback.taskActivity.taskData = JSON.parseObject(json).getString("data");
        callback.taskActivity.initTaskViews();
    }
}

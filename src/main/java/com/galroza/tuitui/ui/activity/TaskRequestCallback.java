/*
 * Handles the reply to a task request from TaskActivity, and every outcome first dismisses the
 * activity's dialog. Success opens TaskListActivity, posts refresh_money and finishes
 * TaskActivity; an error toasts the reply's message, and an exception toasts a generic failure
 * text.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class TaskRequestCallback extends HttpClient.HttpCallback {
    final TaskActivity taskActivity;
    TaskRequestCallback(TaskActivity taskActivity) {
        this.taskActivity = taskActivity;
    }
    @Override
    public void onSuccess(String result) throws Exception {
        // dialog is dismissed without a null check, so it must already be set when this reply
        // arrives.
        taskActivity.dialog.dismiss();
        taskActivity.startActivity(TaskListActivity.class);
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));
        taskActivity.finish();
    }

    @Override
    public void onError(String error) throws Exception {
        taskActivity.dialog.dismiss();
        taskActivity.toast(JSON.parseObject(error).getString("message"));
    }

    @Override
    public void onException(Exception e) {
        taskActivity.dialog.dismiss();
        taskActivity.toast("请求失败");
    }
}

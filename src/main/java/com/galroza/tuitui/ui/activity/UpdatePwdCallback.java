package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.net.module.MessageWrap;

import app.util.HttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the result of the PATCH sent by UpdatePwdActivity.
 */
class UpdatePwdCallback extends HttpClient.HttpCallback {
    final UpdatePwdActivity activity;

    UpdatePwdCallback(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) throws Exception {
        activity.toast("支付密码修改成功");
        // "payPassword" notifies subscribers of the change before the screen closes.
        EventBus.getDefault().post(MessageWrap.getInstance("payPassword"));
        activity.finish();
    }

    @Override
    public void onException(Exception e) {
        activity.toast("请求失败");
    }

    @Override
    public void onError(String response) throws Exception {
        // Parsing and the error toast run on the UI thread through PasswordErrorRunnable.
        activity.runOnUiThread(new PasswordErrorRunnable(this, response));
    }
}

/*
 * Handles the transfer request sent by ZhuanzhangNextActivity. Both result paths first dismiss the
 * loading dialog that ZhuanzhangInputListener stored in activity.loadingDialog. An error toasts
 * the response's "message" field. Success posts "refresh_money", which makes WalletActivity reload
 * user info, then toasts and finishes. onException has no body.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.MessageWrap;

import app.util.HttpClient;

import org.greenrobot.eventbus.EventBus;

class ZhuanzhangCallback extends HttpClient.HttpCallback {
    final ZhuanzhangNextActivity activity;

    ZhuanzhangCallback(ZhuanzhangNextActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onError(String response) throws Exception {
        activity.loadingDialog.dismiss();

        JSONObject jsonObject = JSON.parseObject(response);
        activity.toast(jsonObject.getString("message"));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        activity.loadingDialog.dismiss();
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));
        activity.toast("转账成功");
        activity.finish();
    }
}

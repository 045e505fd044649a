package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Transfer-detail response handler. Success fills the views through ZhuanzhangDetailFillTask, and
 * failure shows the body's message as a toast.
 */
class ZhuanzhangDetailCallback extends HttpClient.HttpCallback {
    final ZhuanzhangDetailActivity activity;

    ZhuanzhangDetailCallback(ZhuanzhangDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseData) throws Exception {
        this.activity.runOnUiThread(new ZhuanzhangDetailFillTask(this, responseData));
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String failReason) throws Exception {
        JSONObject jsonObject = JSON.parseObject(failReason);
        activity.toast(jsonObject.getString("message"));
    }
}

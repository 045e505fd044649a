/*
 * On success, stores the response's data object in GoodsDetailActivity.userInfo, directly on the
 * callback's thread without runOnUiThread. Errors and exceptions are ignored, so userInfo keeps
 * its previous value.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class GoodsDetailDataCallback extends HttpClient.HttpCallback {
    final GoodsDetailActivity activity;

    GoodsDetailDataCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String response) throws Exception {
    }

    @Override
    public void onSuccess(String response) throws Exception {
        this.activity.userInfo = JSON.parseObject(response).getJSONObject("data");
    }
}

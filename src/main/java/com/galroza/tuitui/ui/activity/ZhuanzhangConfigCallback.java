/*
 * Stores the data object of a successful response into ZhuanzhangDetailActivity.detail; errors and
 * exceptions leave that field as it was.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class ZhuanzhangConfigCallback extends HttpClient.HttpCallback {
    final ZhuanzhangDetailActivity activity;

    ZhuanzhangConfigCallback(ZhuanzhangDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String response) throws Exception {
    }

    @Override
    public void onSuccess(String response) throws Exception {
        // The body must parse as a JSON object; a missing "data" key stores null in detail.
        JSONObject object = JSON.parseObject(response);
        // Only the stored data object changes here. Nothing is redrawn, and no UI-thread task is
        // posted.
        this.activity.detail = object.getJSONObject("data");
    }

    @Override
    public void onException(Exception exception) {
    }
}

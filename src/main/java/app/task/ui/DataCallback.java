/*
 * Stores the "data" object of the user-info response in HomeFragment.userInfo directly on the
 * callback's thread, without posting to the UI thread; the error and exception callbacks do
 * nothing.
 */
package app.task.ui;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class DataCallback extends HttpClient.HttpCallback {

    final HomeFragment fragment;

    DataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.userInfo= JSON.parseObject(json).getJSONObject("data");
    }

    @Override
    public void onException(Exception e) {

    }
}

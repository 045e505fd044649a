/*
 * Handles the wallet request for MineFragment: a success opens WalletActivity, an error body is
 * parsed as JSON and its "message" text is toasted, and an exception does nothing.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.activity.WalletActivity;
import app.util.HttpClient;

class WalletCallback extends HttpClient.HttpCallback {
    final MineFragment fragment;
    WalletCallback(MineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String msg) throws Exception {
        JSONObject jsonObject = JSON.parseObject(msg);
        fragment.toast(jsonObject.getString("message"));
    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment. startActivity(WalletActivity.class);
    }

    @Override
    public void onException(Exception e) {

    }
}

package app.task.ui;

import app.util.HttpClient;

/**
 * A failure clears the loading state, and a network error is also toasted. A success hands the
 * body to ProfileLoader on the UI thread.
 */
class ProfileCallback extends HttpClient.HttpCallback {
    final MineFragment fragment;
    ProfileCallback(MineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String msg) throws Exception {
        fragment. hideDialog();
    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment. getAttachActivity(). runOnUiThread(new ProfileLoader(this, json));
    }

    @Override
    public void onException(Exception e) {
        fragment.hideDialog();
        fragment.toast("请求失败");
    }
}

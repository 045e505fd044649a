package app.task.ui;

import app.util.HttpClient;

/**
 * A failure only clears the loading state. A success hands the body to ProfileLoader on the UI
 * thread.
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

    }
}

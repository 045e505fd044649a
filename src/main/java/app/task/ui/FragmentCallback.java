package app.task.ui;

import app.util.HttpClient;

/**
 * Failure and success bodies each go to their own runnable on the UI thread. Errors are ignored.
 */
class FragmentCallback extends HttpClient.HttpCallback {

    final HomeFragment fragment;

    FragmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new TaskResponseRunnable(this,json));
    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new OpenTaskRunnable(this,json));
    }

    @Override
    public void onException(Exception e) {

    }
}

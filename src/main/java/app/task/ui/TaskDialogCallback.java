/*
 * Ties one task request to its HomeFragment. Each posted runnable gets this callback and the raw
 * body, and reaches the fragment through the fragment field. When the request throws instead of
 * answering, no runnable is posted and the exception itself is not shown.
 */
package app.task.ui;

import app.util.HttpClient;

/**
 * Failure and success bodies each go to their own runnable on the UI thread. A network error
 * closes the loading dialog with a toast.
 */
class TaskDialogCallback extends HttpClient.HttpCallback {

    final HomeFragment fragment;

    TaskDialogCallback(HomeFragment fragment) {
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
        fragment.loadingDialog.dismiss();
        fragment.toast("请求失败");
    }
}

/*
 * Routes the progress request's outcome for ProcessTaskFragment: success goes to TaskInfoRunnable
 * and an error reply to RefreshTaskRunnable, both posted to the UI thread, while a thrown
 * exception only shows a request-failed toast.
 */
package app.task.ui;

import app.util.HttpClient;

class ProcessTaskCallback extends HttpClient.HttpCallback {
    final ProcessTaskFragment fragment;

    ProcessTaskCallback(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String result) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new RefreshTaskRunnable(this));
    }

    @Override
    public void onSuccess(String result) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new TaskInfoRunnable(this, result));
    }

    @Override
    public void onException(Exception error) {
        fragment.toast("请求失败");
    }
}

/*
 * HTTP callback for the home notices. On success it runs a NoticeFlipTask on the UI thread to
 * rebuild the view flipper. Exceptions and error responses are dropped silently.
 */
package app.task.ui;

import app.util.HttpClient;

class NoticeResponseCallback
        extends HttpClient.HttpCallback
{
    final HomeFragment fragment;

    NoticeResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onException(Exception e) {}

    public void onError(String response)
            throws Exception {}

    public void onSuccess(String response)
            throws Exception
    {
        fragment.getAttachActivity().runOnUiThread(new NoticeFlipTask(this, response));
    }
}

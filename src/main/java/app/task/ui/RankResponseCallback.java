/*
 * HTTP callback for rank requests. Success is parsed on the UI thread by RankParseTask. An
 * exception hides the loading dialog and shows a failure toast, while an error response only hides
 * the dialog.
 */
package app.task.ui;

import app.util.HttpClient;

class RankResponseCallback
        extends HttpClient.HttpCallback
{
    final TypeListFragment fragment;

    RankResponseCallback(TypeListFragment fragment) {
        this.fragment = fragment;
    }

    public void onException(Exception e) {
        fragment.hideDialog();
        fragment.toast("请求失败");
    }

    public void onError(String response)
            throws Exception
    {
        fragment.hideDialog();
    }

    public void onSuccess(String response)
            throws Exception
    {
        fragment.getAttachActivity().runOnUiThread(new RankParseTask(this, response));
    }
}

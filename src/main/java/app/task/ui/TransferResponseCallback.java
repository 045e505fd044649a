/*
 * HTTP callback for transfer records. On success TransferRecordTask parses the body and applies it
 * on the UI thread. Exceptions and error responses are dropped without any feedback.
 */
package app.task.ui;

import app.util.HttpClient;

class TransferResponseCallback
        extends HttpClient.HttpCallback
{
    final RecordListFragment fragment;

    TransferResponseCallback(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    public void onException(Exception e) {}

    public void onError(String response)
            throws Exception {}

    public void onSuccess(String response)
            throws Exception
    {
        fragment.getAttachActivity().runOnUiThread(new TransferRecordTask(this, response));
    }
}

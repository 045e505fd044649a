/*
 * HTTP callback for the home list. On success it hands the body to a BeanParseTask that runs on
 * the UI thread. Exceptions and error responses are ignored.
 */
package app.task.ui;

import app.util.HttpClient;

class BeanResponseCallback
        extends HttpClient.HttpCallback
{
    final HomeFragment fragment;

    BeanResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onException(Exception e) {}

    public void onError(String response)
            throws Exception {}

    public void onSuccess(String response)
            throws Exception
    {
        // Posting through runOnUiThread makes the adapter change happen on the main thread, as
        // RecyclerView adapters require.
        fragment.getAttachActivity().runOnUiThread(new BeanParseTask(this, response));
    }
}

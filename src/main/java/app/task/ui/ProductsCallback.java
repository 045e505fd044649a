/*
 * Receives a product-list page for OneBuyFragment and passes the body to ProductsUpdater on the UI
 * thread; the error and exception callbacks do nothing.
 */
package app.task.ui;

import app.util.HttpClient;

class ProductsCallback extends HttpClient.HttpCallback {

    final OneBuyFragment fragment;

    ProductsCallback(OneBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new ProductsUpdater(this,json));
    }

    @Override
    public void onException(Exception e) {

    }
}

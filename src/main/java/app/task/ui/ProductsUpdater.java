/*
 * Applies one page of products to OneBuyFragment on the UI thread. It clears the adapter on page
 * 1, parses and appends the items (sorted when the order type is "soon"), then shows the empty or
 * complete state and advances the paging counters.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Products;

import java.util.Collections;

class ProductsUpdater implements Runnable {

    final ProductsCallback callback;

    final String json;

    ProductsUpdater(ProductsCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Page 1 means a fresh load, so rows from earlier loads are dropped before the new ones
        // are appended.
        if (callback.fragment.pageNumber == 1) {
            callback.fragment.adapter.clearData();
        }
        Products products = JSON.parseObject(json, new ProductsTypeToken(this));
        callback.fragment.products = products.getData();
        if (callback.fragment.orderType.equals("soon")) {
            Collections.sort(callback.fragment.products, new RateComparator(this));
        }
        callback.fragment.adapter.addData(callback.fragment.products);
        if (callback.fragment.adapter.getItemCount() == 0) {
            callback.fragment.showEmpty();
        } else {
            callback.fragment.showComplete();
        }
        // pageNumber advances after every response, e.g. 1 becomes 2, so the next request fetches
        // the following page.
        callback.fragment.pageNumber++;
        // totalPages keeps its previous value when meta or pagination is missing from the
        // response.
        if (products != null && products.getMeta() != null && products.getMeta().getPagination() != null) {
            callback.fragment.totalPages = products.getMeta().getPagination().getTotal_pages();
        }
    }
}

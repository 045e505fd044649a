package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Products;

import java.util.Collections;

/**
 * Applies one page of a product listing on the UI thread. Page 1 replaces the adapter's rows, and
 * later pages append.
 */
class ProductsUpdater implements Runnable {

    final ProductsCallback outer;

    final String json;

    ProductsUpdater(ProductsCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        if (outer.fragment.pageNumber == 1) {
            outer.fragment.adapter.clearData();
        }
        Products products = JSON.parseObject(json, new ProductsTypeToken(this));
        outer.fragment.products = products.getData();
        // Only the "soon" ordering is sorted locally, before the page reaches the adapter.
        if (outer.fragment.orderType.equals("soon")) {
            Collections.sort(outer.fragment.products, new RateComparator(this));
        }
        outer.fragment.adapter.addData(outer.fragment.products);
        if (outer.fragment.adapter.getItemCount() == 0) {
            outer.fragment.showEmpty();
        } else {
            outer.fragment.showComplete();
        }
        // Advances after every successful page, so the next request asks for the following page.
        outer.fragment.pageNumber++;
        if (products != null && products.getMeta() != null && products.getMeta().getPagination() != null) {
            outer.fragment.pageSize = products.getMeta().getPagination().getTotal_pages();
        }
    }
}

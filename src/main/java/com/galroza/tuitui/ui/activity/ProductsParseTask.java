package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Products;

class ProductsParseTask implements Runnable {
    final OrderDetailProductsCallback callback;
    final String json;

    ProductsParseTask(OrderDetailProductsCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Parses the whole response and hands its data list to callback.activity.productAdapter in one step.
        // A parse failure throws out of run.
        Products products = JSON.parseObject(json, new ProductsTypeReference(this));
        callback.activity.productAdapter.setData(products.getData());

    }
}

package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Products;

class ProductsParseTask implements Runnable {
    final OrderDetailCallback2 callback;
    final String json;

    ProductsParseTask(OrderDetailCallback2 callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Parses the whole response and hands its data list to callback.outer.productAdapter in one step.
        // A parse failure throws out of run.
        Products products = JSON.parseObject(json, new ProductsTypeReference(this));
        callback.outer.productAdapter.setData(products.getData());

    }
}

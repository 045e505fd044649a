package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Products;

class ProductsParseTask implements Runnable {
    final OrderDetailCallback2 outer;
    final String json;

    ProductsParseTask(OrderDetailCallback2 outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        // Parses the whole response and hands its data list to outer.outer.productAdapter in one step.
        // A parse failure throws out of run.
        Products info1 = JSON.parseObject(json, new ProductsTypeReference(this));
        outer.outer.productAdapter.setData(info1.getData());

    }
}

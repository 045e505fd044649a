/*
 * Each instance is built with a ProductsParseTask and can be passed wherever fastjson expects a
 * TypeReference of Products.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Products;

/**
 * Type token that lets fastjson keep the generic type Products. The task reference is stored but
 * not read here.
 */
class ProductsTypeReference extends TypeReference<Products> {
    final ProductsParseTask task;

    ProductsTypeReference(ProductsParseTask productsParseTask) {
        this.task = productsParseTask;
    }
}

/*
 * Fastjson type token for parsing into Products; the owner reference is stored but not read here.
 */
package app.task.ui;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Products;

class ProductsTypeToken extends TypeReference<Products> {
    final ProductsUpdater owner;

    ProductsTypeToken(ProductsUpdater productsUpdater) {
        owner = productsUpdater;
    }
}

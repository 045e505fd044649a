/*
 * Tells fastjson's parseObject in OrderListTask that the target type is Order.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Order;

class OrderTypeReference extends TypeReference<Order> {

    final OrderListTask owner;

    OrderTypeReference(final OrderListTask owner) {
        this.owner = owner;
    }
}

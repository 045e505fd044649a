/*
 * Applies one page of an order response on the UI thread: the adapter, the empty or complete
 * state, the activity's page counter and total pages, then hides the loading dialog.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Order;

class OrderListTask implements Runnable {

    final String response;
    final OrdersRequestCallback owner;

    OrderListTask(final OrdersRequestCallback owner, final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        Order order = JSON.parseObject(response, new OrderTypeReference(this));
        // Page 1 is a fresh load, so old rows are cleared; later pages append to them.
        if (owner.activity.page == 1) {
            owner.activity.adapter.clearData();
        }
        owner.activity.adapter.addData(order.getData());

        if (owner.activity.adapter.getItemCount() == 0) {
            owner.activity.showEmpty();
        } else {
            owner.activity.showComplete();
        }

        // Without pagination metadata, page and totalPages stay unchanged, so the next load
        // requests the same page.
        if (order.getMeta() != null &&
                order.getMeta().getPagination() != null) {
            owner.activity.page++;
            owner.activity.totalPages = order.getMeta().getPagination().getTotal_pages();
        }
        owner.activity.hideDialog();
    }
}

/*
 * Applies one page of a list response to the callback's activity. It hides the loading dialog,
 * clears the adapter when page is 1, and parses the JSON into Tuibishang. It then shows the empty
 * state or appends the items.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Tuibishang;

class PageParseTask implements Runnable {
    final PageRequestCallback callback;

    final String response;

    PageParseTask(PageRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        this.callback.activity.hideDialog();
        if (this.callback.activity.page == 1) {
            this.callback.activity.adapter.clearData();
        }
        Tuibishang tuibishang = JSON.parseObject(this.response, new TuibishangTypeReference(this));
        if (tuibishang.getData().size() == 0) {
            this.callback.activity.showEmpty();
        } else {
            this.callback.activity.showComplete();
            this.callback.activity.adapter.addData(tuibishang.getData());
        }
        // Only a response carrying pagination moves page forward; for example page 1 becomes 2 and
        // totalPages takes total_pages.
        if (tuibishang.getMeta() != null && tuibishang.getMeta().getPagination() != null) {
            this.callback.activity.page += 1;
            this.callback.activity.totalPages = tuibishang.getMeta().getPagination().getTotal_pages();
        }
    }
}

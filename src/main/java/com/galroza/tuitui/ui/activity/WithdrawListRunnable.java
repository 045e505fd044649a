/*
 * Applies one page of withdraw records on the UI thread, using page and totalPages on the activity
 * as shared paging state.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Withdraw;

class WithdrawListRunnable implements Runnable {

    final WithdrawRecordsCallback owner;

    final String json;


    WithdrawListRunnable(WithdrawRecordsCallback callback, String response) {

       owner = callback;
       json = response;
    }


    @Override
    public void run() {

        // Page 1 means a fresh load, so old rows are cleared before new ones are added.
        if (owner.activity.page == 1) {

           owner.activity.adapter.clearData();
        }
        Withdraw withdraw = JSON.parseObject(json, new WithdrawTypeReference(this));
        if (withdraw.getData().size() == 0) {

           owner.activity.showEmpty();
        } else {

           owner.activity.showComplete();
           owner.activity.adapter.addData(withdraw.getData());
        }
        // page advances only when the reply has pagination meta; for example, after page 1 loads
        // with total_pages 3, page becomes 2 and totalPages 3.
        if (withdraw.getMeta() != null && withdraw.getMeta().getPagination() != null) {

           owner.activity.page++;
           owner.activity.totalPages = withdraw.getMeta().getPagination().getTotal_pages();
        }
    }
}

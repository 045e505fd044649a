/*
 * Parses a transfer-history reply on the UI thread and fills ChooseAccountActivity.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galroza.tuitui.net.module.TransferHistory;

class TransferHistoryRunnable implements Runnable {

    final ChooseAccountCallback owner;

    final String json;


    TransferHistoryRunnable(ChooseAccountCallback callback, String response) {

        owner = callback;
        json = response;
    }


    @Override
    public void run() {

        // The body is parsed twice: Gson builds the TransferHistory whose data goes to the
        // adapter, and fastjson turns the data field into historyList.
        TransferHistory history = new Gson().fromJson(json, TransferHistory.class);

        owner.activity.historyList = JSON.parseObject(JSON.parseObject(json).getString("data"), new TransferHistoryListType(this));

        owner.activity.adapter.addData(history.getData());
    }
}

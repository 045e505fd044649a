/*
 * Parses a bank-card list response on the UI thread and updates BankCardListActivity. The "data"
 * field is read as a string and decoded as a list of BankCard. Then the empty or complete state,
 * the adapter contents and the refresh indicator are updated, in that order.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.BankCard;

import java.util.List;

class BankCardListLoadRunnable implements Runnable {
  final BankCardListCallback host;
  
  final String json;
  
  BankCardListLoadRunnable(BankCardListCallback host, String json) {
    this.host = host;
    this.json = json;
  }
  
  @Override
  public void run() {
    // The body is parsed twice: first to pull the "data" field out as raw JSON text, then to
    // decode that text into the typed list.
    String data = JSON.parseObject(this.json).getString("data");
    List<BankCard> bankCardList = JSON.parseObject(data, new BankCardListTypeToken(this));
    // An empty array, such as "data":[], gives size 0 and shows the empty view. The adapter is
    // still cleared and set, so cards from an earlier load disappear.
    if (bankCardList.size() == 0) {
      this.host.activity.showEmpty();
    } else {
      this.host.activity.showComplete();
    } 
    this.host.activity.adapter.clearData();
    this.host.activity.adapter.setData(bankCardList);
    this.host.activity.refreshComplete();
  }
}

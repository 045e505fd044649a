/*
 * Subclassing fastjson's TypeReference keeps the generic type List<BankCard>, so JSON.parseObject
 * returns BankCard elements rather than plain JSON objects.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.BankCard;

import java.util.List;

class BankCardListTypeToken extends TypeReference<List<BankCard>> {
  final BankCardListLoadRunnable owner;
  
  BankCardListTypeToken(BankCardListLoadRunnable owner) {
    this.owner = owner;
  }
}

/*
 * fastjson type token for a List of TransferHistory.DataBean, used by TransferHistoryRunnable to
 * parse the reply's data array.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.TransferHistory;

import java.util.List;

class TransferHistoryListType extends TypeReference<List<TransferHistory.DataBean>> {

    final TransferHistoryRunnable owner;

    TransferHistoryListType(TransferHistoryRunnable runnable) {
        owner = runnable;
    }
}

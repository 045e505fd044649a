/*
 * A fastjson TypeReference that carries the Withdraw target type for the parsing done in
 * WithdrawListRunnable.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Withdraw;

class WithdrawTypeReference extends TypeReference<Withdraw> {
    final WithdrawListRunnable task;

    WithdrawTypeReference(WithdrawListRunnable task){
        super();
        this.task = task;
    }
}

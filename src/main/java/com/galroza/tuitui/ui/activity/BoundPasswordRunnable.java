/*
 * Runs on the UI thread and copies data.bound_payment_password from the reply into the owning
 * activity's payPasswordSet flag.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class BoundPasswordRunnable implements Runnable {

    final BoundPasswordCallback owner;

    final String json;

    BoundPasswordRunnable(BoundPasswordCallback callback, String json) {

       owner = callback;
       this.json = json;
    }

    @Override
    public void run() {

       owner.activity.payPasswordSet = JSON.parseObject(json).getJSONObject("data").getBoolean("bound_payment_password");
    }
}

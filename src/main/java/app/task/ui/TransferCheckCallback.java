/*
 * Handles the reply to a transfer check started from MoneyFragment, with type fixed at
 * construction to choose the direction; error and exception callbacks do nothing.
 */
package app.task.ui;

import android.content.Intent;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.activity.TransferInActivity;
import com.galroza.tuitui.ui.activity.TransferOutActivity;

/**
 * Acts on the server's enable flag: type 1 leads to TransferInActivity, type 2 to
 * TransferOutActivity, and other values do nothing.
 */
class TransferCheckCallback extends HttpClient.HttpCallback {
    final MoneyFragment fragment;
    final int type;

    TransferCheckCallback(MoneyFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        JSONObject jsonObject = JSON.parseObject(json);
        // getBoolean returns a Boolean, so a reply without "enable" gives null and the unboxing
        // here throws.
        boolean enable = jsonObject.getBoolean("enable");
        if (enable) {
            if (type == 1) {
                fragment.startActivity(TransferInActivity.class);
            } else if (type == 2) {
                Intent intent = new Intent(fragment.getAttachActivity(), TransferOutActivity.class);
                // Relies on incomeInfo, which IncomeInfoUpdater fills, passing total_amount as the
                // money extra; if the income reply has not arrived yet, incomeInfo is null and
                // this throws.
                intent.putExtra("money", fragment.incomeInfo.getString("total_amount"));
                fragment.startActivity(intent);
            }
        } else {
            // A refusal shows the server's "message" text as a toast, whatever the type.
            fragment.toast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onException(Exception e) {

    }
}

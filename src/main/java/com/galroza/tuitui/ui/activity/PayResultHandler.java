/*
 * Handles a payment result posted with what 1 and a map in obj. PayResult parses the map, a status
 * of 9000 is treated as success, and anything else toasts a failure.
 */
package com.galroza.tuitui.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.shared.core.data.api.PayResult;
import app.base.common.manager.ActivityManager;

import com.galroza.tuitui.net.module.MessageWrap;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("HandlerLeak")
class PayResultHandler extends Handler {

    final PayActivity payActivity;

    PayResultHandler(PayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 1: {
                // The cast is unchecked, so senders must put a Map<String, String> in obj for what
                // 1.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success it posts refresh_money, toasts, starts TaskActivity with flag
                    // sign_success, and only then asks ActivityManager to finish activities
                    // relative to HomeActivity.
                    EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));
                    payActivity.toast("签约成功");
                    Intent intent = new Intent(payActivity, TaskActivity.class);
                    intent.putExtra("flag", "sign_success");
                    payActivity.startActivity(intent);
                    ActivityManager.getInstance().finishAllActivities(HomeActivity.class);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    payActivity.toast("支付失败");
                }
            }
            default:
                break;
        }
    }
}

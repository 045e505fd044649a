// Stand-in for the Alipay SDK's PayTask, which no registry serves. Billing cannot be had here: every payment
// answers "6001" (cancelled by the user) unless a test's own call to setPaidForTest(true) made it answer "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * payV2 ignores orderInfo and showLoading and returns at once. The SDK's payV2 runs the
     * payment that orderInfo describes and blocks until the user finishes, so callers keep it off
     * the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}

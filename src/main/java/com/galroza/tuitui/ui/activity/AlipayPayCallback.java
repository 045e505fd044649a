/*
 * Handles the server reply to PayActivity's payment request. With the rb_ttb option checked,
 * success counts as a finished signing: the loading dialog closes, a refresh_money event is
 * posted, TaskActivity opens with flag sign_success, and finishAllActivities runs with
 * HomeActivity. Otherwise the body is the order string for Alipay's PayTask, and its result map is
 * sent to the activity's handler. Error text goes to RealNameErrorHandler on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import app.base.common.manager.ActivityManager;
import app.util.HttpClient;

import com.alipay.sdk.app.PayTask;
import com.galroza.tuitui.net.module.MessageWrap;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class AlipayPayCallback extends HttpClient.HttpCallback {

    final PayActivity activity;
    AlipayPayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String info) throws Exception {
        activity.runOnUiThread(new RealNameErrorHandler(this,info));
    }

    @Override
    public void onSuccess(String body) throws Exception {
        if (activity.rb_ttb.isChecked()) {
            activity.loadingDialog.dismiss();

            EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));
            activity.toast("签约成功");
            Intent intent = new Intent(activity, TaskActivity.class);
            intent.putExtra("flag", "sign_success");
            activity.startActivity(intent);

            ActivityManager.getInstance().finishAllActivities(HomeActivity.class);

        } else {
            PayTask task = new PayTask(activity);
            Map<String, String> result = task.payV2(body, true);

            // The value 1 in what tags the message as the payment result, and the handler reads
            // the result map from obj.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            activity.handler.sendMessage(msg);

            Log.i("logger alipay", "run: " + result);
        }
    }

    @Override
    public void onException(Exception error) {
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        activity.toast("请求失败");
    }

}

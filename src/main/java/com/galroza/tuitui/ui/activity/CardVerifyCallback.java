/*
 * Handles the response to a card verification submission made from CardRenzhengActivity. Every
 * outcome first dismisses the dialog passed in. Errors are shown as a toast. On success it posts a
 * "refresh_verification" MessageWrap on the default EventBus, toasts and finishes the activity.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class CardVerifyCallback extends HttpClient.HttpCallback {
    final CardRenzhengActivity activity;
    final BaseDialog dialog;

    CardVerifyCallback(CardRenzhengActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(String responseBody) throws Exception {
        dialog.dismiss();
        // The error body is read as JSON: field errors sit under "errors" keyed by field name,
        // with a general "message" at the top level.
        JSONObject jObject = JSON.parseObject(responseBody);
        // When an "errors" object exists, only its card_no message is passed to toast(). Errors on any
        // other field pass nothing. Without "errors", the top-level message is used.
        if (jObject.getJSONObject("errors") != null) {
            if (jObject.getJSONObject("errors").getString("card_no") != null) {
                activity.toast(jObject.getJSONObject("errors").getString("card_no"));
            }
        } else {
            activity.toast(jObject.getString("message"));
        }
    }

    @Override
    public void onSuccess(String responseBody) throws Exception {
        dialog.dismiss();
        // The EventBus post comes before finish(), so the activity still exists while the event is
        // dispatched.
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_verification"));
        activity.toast("提交成功，等待审核");
        activity.finish();
    }

    @Override
    public void onException(Exception e) {
        // onException covers failures that never produced a response body, so there is no server
        // message to show, only a fixed retry toast.
        dialog.dismiss();
        activity.toast("上传失败，请重新上传");
    }
}

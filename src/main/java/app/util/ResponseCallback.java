/*
 * OkHttp callback that removes each finished call from the client's call list and routes the
 * outcome to the caller's HttpCallback. Successful bodies go to onSuccess; failed ones are parsed
 * as JSON and checked in order for a 403 ban, a blacklisted token, a 503 and an expired token,
 * each clearing or refreshing the stored token or showing a toast. An expired token is refreshed
 * through a TokenRefreshCallback, which later replays this request with the same callback.
 */
package app.util;

import android.util.Log;

import app.api.ApiConstants;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.common.MyApplication;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

class ResponseCallback implements Callback {
    final HttpClient httpClient;
    final HttpClient.HttpCallback callback;
    final Request request;

    ResponseCallback(HttpClient httpClient, HttpClient.HttpCallback callback, Request request) {
        this.httpClient = httpClient;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("---res HttpUtils", "okHttpClient request is failure>>>" + e.getMessage());
        // Removing the call first keeps calls holding only requests still in flight.
        httpClient.calls.remove(call);
        //取消全部网络请求会走onFailure方法，返回Socket closed，这种情况不回调
        if (!e.toString().contains("Socket closed")) {
            callback.onException(e);
        }
    }

    //对返回状态的拦截处理
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //httpClient.calls中移除完成的请求call
        httpClient.calls.remove(call);
        // A response body can be read only once, so it is kept as a string for every branch below.
        String responseString = response.body().string();
        if (response.isSuccessful()) {
            try {
                //成功的请求返回onSuccess
                callback.onSuccess(responseString);
            } catch (Exception e) {
                // Exceptions thrown by the caller's onSuccess are rewrapped with only their
                // message and sent to onException.
                callback.onException(new Exception(e.getMessage()));
            }
        } else {
            //请求不成功时经过下面处理
            try {
                //1、将字符串解析成对象
                JSONObject object = JSON.parseObject(responseString);
                //2、如果是403无权限(被拉入过黑名单，永久封停),就清空当前token并且提示用户无权限
                if (object.getInteger("status_code") == 403) {
                    // The 403 test runs first, so a banned account takes this branch even if its
                    // message also says the token is blacklisted; the rewritten JSON then still
                    // reaches onError below.
                    PrefUtils.put(MyApplication.context, "token", "");
                    ToastUtils.show("该账号违反用户协议，永久封停，禁止登录");
                    object.put("message", "该账号违反用户协议，永久封停，禁止登录");
                    responseString = JSON.toJSONString(object);
                } else if (object.getString("message").equalsIgnoreCase("The token has been blacklisted")) {  //3、如果token被加入黑名单,说明在其他地方登录
                    PrefUtils.put(MyApplication.context, "token", "");
                    httpClient.handler.post(new ElsewhereLoginRunnable(this));
                    object.put("message", "您好，您的账号已在其他设备登录");
                    responseString = JSON.toJSONString(object);
                } else if (object.getInteger("status_code") == 503) {
                    //4、503时取消请求并提示返回的message，不再回调callback
                    call.cancel();
                    httpClient.handler.post(new MessageRunnable(this, object));
                    return;
                } else if (object.getString("message").equals("Token has expired")) {
                    //5、token过期刷新token(刷新token需要新建一个请求)
                    HttpClient.refreshToken(ApiConstants.REFRESH_URL, null, null, new TokenRefreshCallback(this));
                    // Returning here leaves the caller without a reply for now;
                    // TokenRefreshCallback later replays the request with the same callback,
                    // passes an exception to it, or on an error reply only clears the token and
                    // shows a toast.
                    return;
                }
                //6、其余情况回调callback.onError
                callback.onError(responseString);
            } catch (Exception e) {
                Log.i("logger", "onResponse: " + e.getMessage());
                // A missing status_code or message makes the checks above throw, so such bodies
                // also end up in onException.
                callback.onException(new Exception(e.getMessage()));
            }
        }
    }
}

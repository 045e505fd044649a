/*
 * Handles the reply to a token refresh started for a request that failed with an expired token,
 * reaching the client, original request and original callback through the ResponseCallback.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.common.MyApplication;

class TokenRefreshCallback extends HttpClient.HttpCallback {
    final ResponseCallback responseCallback;

    TokenRefreshCallback(ResponseCallback responseCallback) {
        super();
        this.responseCallback = responseCallback;
    }

    @Override
    public void onError(String error) throws Exception {
        // An error reply clears the token and shows the expired-login toast; the original callback
        // receives nothing.
        PrefUtils.put(MyApplication.context, "token", "");
        responseCallback.httpClient.handler.post(new ExpiredTokenRunnable(this));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        JSONObject tokenObj = JSON.parseObject(response);
        // Stores token_type and access_token joined by one space, and only then replays the
        // original request with its original callback.
        PrefUtils.put(MyApplication.context, "token", tokenObj.getString("token_type") + " " + tokenObj.getString("access_token"));
        //刷新完token后重新请求对应的api
        responseCallback.httpClient.doRequest(responseCallback.request, responseCallback.callback);
    }

    @Override
    public void onException(Exception exception) {
        // Clears the token and hands the failure to the original request's callback.
        PrefUtils.put(MyApplication.context, "token", "");
        responseCallback.callback.onException(exception);
    }
}

/*
 * Shows the message field of the server's JSON response as a toast; it is posted through the HTTP
 * client's handler when a 503 reply arrives.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;

class MessageRunnable implements Runnable {

    final ResponseCallback owner;
    final JSONObject response;

    MessageRunnable(ResponseCallback owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.show(response.getString("message"));
    }

}

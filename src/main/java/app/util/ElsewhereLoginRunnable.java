/*
 * Shows a toast telling the user the account is now logged in on another device.
 */
package app.util;

import com.hjq.toast.ToastUtils;

class ElsewhereLoginRunnable implements Runnable {

    final ResponseCallback owner;

    ElsewhereLoginRunnable(ResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.show("您好，您的账号已在其他设备登录");
    }
}

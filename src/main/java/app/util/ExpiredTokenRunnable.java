/*
 * Shows a toast telling the user the login has expired and they must log in again.
 */
package app.util;

import com.hjq.toast.ToastUtils;

class ExpiredTokenRunnable implements Runnable {

    final TokenRefreshCallback owner;

    ExpiredTokenRunnable(TokenRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.show("登录过期，请重新登录");
    }

}

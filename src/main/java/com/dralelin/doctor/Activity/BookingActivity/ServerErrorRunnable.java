/*
 * Shows the server-error toast after a failed chat login; LoginCallback.onError posts it to the UI
 * thread.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import com.dralelin.doctor.util.ToastUtils;

class ServerErrorRunnable implements Runnable {
    final LoginCallback callback;

    ServerErrorRunnable(LoginCallback loginCallback) {
        this.callback = loginCallback;
    }

    @Override
    public void run() {
        ToastUtils.showToast("服务器开小差，请稍后再试！");
    }
}

/*
 * Callback for a chat SDK logout call. It only writes a debug log on success or on error, and it
 * ignores progress updates.
 */
package com.dralelin.doctor.util;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {

    LogoutCallback(ChatHelper helper) {
        this.helper = helper;
    }

    final ChatHelper helper;
    @Override
    public void onSuccess() {

        LogUtil.debug("DemoHelper", "logout onSuccess");

    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debug("DemoHelper", "logout onError");
    }

}

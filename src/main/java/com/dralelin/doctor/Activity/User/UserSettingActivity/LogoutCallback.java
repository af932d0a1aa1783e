/*
 * Receives the result of the chat SDK's asynchronous logout and only writes it to the log;
 * progress updates are ignored and nothing goes back to the presenter.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import com.easemob.EMCallBack;

import com.dralelin.doctor.util.LogUtil;

/**
 * Result of the chat logout started by logout; both outcomes are only logged.
 */
class LogoutCallback implements EMCallBack {
    private static final String TAG = LogoutCallback.class.getCanonicalName();

    LogoutCallback(UserSettingPresenter2 presenter) {
    }

    @Override
    public void onSuccess() {
        LogUtil.log(TAG, "logout onSuccess");
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.log(TAG, "logout onError");
    }
}

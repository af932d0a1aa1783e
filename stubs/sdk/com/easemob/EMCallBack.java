package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK's EMCallBack (the sign-in/chat service can't be had here):
 * the result of an asynchronous login or logout.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}

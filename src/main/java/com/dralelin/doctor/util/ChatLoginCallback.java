/*
 * Receives the outcome of the chat login started by ChatLoginHelper. On success it sets the chat
 * nickname to the doctor name, marks chatLoggedIn true and resets the retry count. On failure it
 * marks chatLoggedIn false and posts ChatRetryTask to the UI thread, which adds one to that count.
 * Both paths send message 1000 to the handler one second later when a handler is given. If
 * finishAfterLogin is true, both also open MainActivity and finish the calling screen.
 */
package com.dralelin.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.account2.UserInfo;

final class ChatLoginCallback implements EMCallBack {
    final Handler handler;
    /**
     * Unboxed in both callbacks, so a null value throws a NullPointerException there.
     */
    final Boolean finishAfterLogin;
    final Context context;

    ChatLoginCallback(final Handler handler, final Boolean finishAfterLogin, final Context context) {
        this.handler = handler;
        this.finishAfterLogin = finishAfterLogin;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        // 更新聊天服务器上当前用户的昵称
        Boolean result = EMChatManager.getInstance().updateCurrentUserNick(
                UserInfo.getInstance().getDoctorName());
        // The chatLoggedIn flag records whether the last chat login succeeded.
        UserInfo.getInstance().setChatLoggedIn(true);

        if (handler!=null) {
            Message msg = new Message();
            msg.what = 1000;
            handler.sendMessageDelayed(msg, 1000);
        }
        // 进入主页面
        if (finishAfterLogin) {
            // Casting context to Activity here requires the caller to pass an Activity whenever
            // finishAfterLogin is true.
            MainActivity.start(context);
            ((Activity) context).finish();
        }

        UserInfo.getInstance().setChatLoginRetries(0);
    }

    @Override
    public void onProgress(int progress, final String status) {

    }

    @Override
    public void onError(int code, final String message) {
        System.out.println("连接聊天服务器失败，请尝试退出重新登录" + message + ","+ UserInfo.getInstance().getChatLoginRetries());

        if (handler!=null) {
            Message msg = new Message();
            msg.what = 1000;
            handler.sendMessageDelayed(msg, 1000);
        }
        // The error path casts context to Activity even when finishAfterLogin is false, so for
        // failures context must always be an Activity.
        UserInfo.getInstance().setChatLoggedIn(false);
        ((Activity)context).runOnUiThread(new ChatRetryTask(this));

        if (finishAfterLogin) {
            MainActivity.start(context);
            ((Activity) context).finish();
        }
    }
}

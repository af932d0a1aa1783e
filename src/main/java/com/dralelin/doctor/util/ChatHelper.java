/*
 * Hooks the chat SDK into the app from its constructor. It becomes a connection listener,
 * registers receivers for new-message and ack broadcasts, and gives the chat UI a profile provider
 * that looks users up through getUserInfo. After that it acts only on disconnects, and mainHandler
 * carries the dialog onto the main looper whichever thread reports the disconnect.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.dralelin.doctor.Receiver.AckMessageReceiver;
import com.dralelin.doctor.Receiver.NewMessageBroadcastReceiver;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.huanxin.easeui.controller.EaseUiManager;
import com.dralelin.doctor.huanxin.easeui.domain.EaseUser;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChatManager;

/**
 * The chat hub, created at start: it receives the chat messages and acks, tells the chat screens
 * who a user is, and when the account is signed in on another device it logs out and asks the
 * user to sign in again.
 */
public class ChatHelper implements EMConnectionListener {

    final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChatHelper(Context context) {
        // The application context lets the receivers and the listener registered below outlive
        // whatever activity created the helper.
        this.context = context.getApplicationContext();
        EMChatManager.getInstance().addConnectionListener(this);

        IntentFilter newMessageFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        // Priority 3 orders these receivers ahead of default-priority (0) receivers of an ordered
        // broadcast with the same action.
        newMessageFilter.setPriority(3);
        this.context.registerReceiver(new NewMessageBroadcastReceiver(), newMessageFilter);

        IntentFilter ackMessageFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
        ackMessageFilter.setPriority(3);
        this.context.registerReceiver(new AckMessageReceiver(), ackMessageFilter);

        EaseUiManager.getInstance().setUserProfileProvider(new UserProviderAdapter(this));
    }

    EaseUser getUserInfo(String username) {
        // Every user gets an EaseUser named by username, but only the signed-in chat user also
        // gets the doctor's name and head picture from UserInfo.
        EaseUser user = new EaseUser(username);
        if (username.equals(EMChatManager.getInstance().getCurrentUser())) {
            user.setNick(UserInfo.getInstance().getDoctorName());
            user.setAvatar(UserInfo.getInstance().getHeadPic());
        }
        return user;
    }

    private void logout(boolean unbindDeviceToken) {
        EMChatManager.getInstance().logout(unbindDeviceToken, new LogoutCallback(this));
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int error) {
        // Only a login conflict logs out and shows the dialog, passing false for
        // unbindDeviceToken; other disconnect codes are ignored here.
        if (error == EMError.CONNECTION_CONFLICT) {
            logout(false);
            mainHandler.post(new ShowDialogTask(this, "下线通知", "您的账号已在其他设备登录，请重新登录"));
        }
    }
}

package com.dralelin.doctor.Activity.BookingActivity;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.dralelin.doctor.account2.UserInfo;

/**
 * Chat login result: on success the session is marked chatLoggedIn and the pending call (1 voice, 2
 * video) is started.
 */
class LoginCallback implements EMCallBack {
    final BookingDetailPresenter owner;
    final int consultType;
    final Context context;

    LoginCallback(BookingDetailPresenter bookingDetailPresenter, int consultType, Context context) {
        this.owner = bookingDetailPresenter;
        this.consultType = consultType;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        Boolean suc = EMChatManager.getInstance().updateCurrentUserNick(UserInfo.getInstance().getDoctorName());
        UserInfo.getInstance().setChatLoggedIn(true);
        UserInfo.getInstance().setChatLoginRetries(0);
        if (consultType == 1) {
            owner.launchVoiceCall();
        } else if (consultType == 2) {
            owner.launchVideoCall();
        }
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onError(int i, String s) {
        // Resets the chatLoggedIn flag so the next call attempt logs in again; the toast goes to the UI
        // thread because the callback may run off it.
        UserInfo.getInstance().setChatLoggedIn(false);
        ((Activity) context).runOnUiThread(new ServerErrorRunnable(this));
    }
}

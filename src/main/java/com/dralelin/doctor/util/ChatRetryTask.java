package com.dralelin.doctor.util;

import com.dralelin.doctor.account2.UserInfo;

/**
 * Runs on the UI thread after each chat login failure and counts it.
 */
class ChatRetryTask implements Runnable{
    final ChatLoginCallback parent;

    ChatRetryTask(ChatLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The count is kept in UserInfo chatLoginRetries and reset to 0 on success.
        UserInfo.getInstance().setChatLoginRetries((UserInfo.getInstance().getChatLoginRetries()+1));
    }
}

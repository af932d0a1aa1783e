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
        // The count is kept in UserInfo age and reset to 0 on success.
        UserInfo.getInstance().setAge((UserInfo.getInstance().getAge()+1));
    }
}

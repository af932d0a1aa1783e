/*
 * Posts a SerializableEmpty to the default EventBus about once a second while the presenter's
 * refreshing flag stays true. The loop sleeps before posting, so one more event can still go out
 * after the flag is cleared.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import com.dralelin.doctor.event.SerializableEmpty;
import de.greenrobot.event.EventBus;

class RefreshTicker implements Runnable {
    final UserTransferPresenter owner;

    RefreshTicker(UserTransferPresenter owner) { this.owner = owner; }

    @Override
    public void run() {
        //每秒发送一次刷新事件
        while (owner.refreshing) {
            try {
                Thread.sleep(1000);
                EventBus.getDefault().post(new SerializableEmpty());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

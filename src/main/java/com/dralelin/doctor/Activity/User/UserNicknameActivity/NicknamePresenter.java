package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.view.View;

import com.dralelin.doctor.event.SimpleResult2;

/**
 * Contract for the nickname screen's presenter: it receives the activity's clicks and the
 * save-result events.
 */
public interface NicknamePresenter {
    void onClick(View view);
    void onEventMainThread(SimpleResult2 response);
}

/*
 * Forwards clicks on name_layout to UserInfoActivity.onClick, which leads the presenter to start
 * NicknameActivity.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

final class NameClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    NameClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}

/*
 * Forwards clicks on resume_layout to UserInfoActivity.onClick; the presenter responds by starting
 * ResumeActivity.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

final class ResumeClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    ResumeClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}

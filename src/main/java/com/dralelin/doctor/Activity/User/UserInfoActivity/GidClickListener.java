/*
 * Forwards clicks on gid_layout to UserInfoActivity.onClick, after which the presenter starts
 * UserQRActivity.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

final class GidClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    GidClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}

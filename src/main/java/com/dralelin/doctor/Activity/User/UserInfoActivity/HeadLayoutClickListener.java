/*
 * Forwards clicks on head_image_layout to UserInfoActivity.onClick, where the presenter builds and
 * shows the avatar popup.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

final class HeadLayoutClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    HeadLayoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}

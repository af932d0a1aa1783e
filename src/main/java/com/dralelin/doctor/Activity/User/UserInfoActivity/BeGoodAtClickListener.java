/*
 * Forwards clicks on beGoodAt_layout to UserInfoActivity.onClick; the presenter picks the action
 * by view id and starts UserGoodAtActivity.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

final class BeGoodAtClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    BeGoodAtClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}

/*
 * Click listener that passes each click to UserMainFragment.handleClick; the injector puts it on
 * the user_info_layout view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class UserInfoClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    UserInfoClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick(view);
    }
}

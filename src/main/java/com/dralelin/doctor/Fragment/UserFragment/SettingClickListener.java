/*
 * Click listener that forwards every click to UserMainFragment.handleClick; the injector attaches
 * it to the setting view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class SettingClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    SettingClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleClick(view);
    }
}

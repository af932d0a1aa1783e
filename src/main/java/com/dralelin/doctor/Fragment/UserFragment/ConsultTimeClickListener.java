/*
 * Click listener that forwards every click to UserMainFragment.handleClick; the injector attaches
 * it to the consult_time view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class ConsultTimeClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    ConsultTimeClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleClick(view);
    }
}

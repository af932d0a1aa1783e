/*
 * Click listener that passes each click to UserMainFragment.handleClick; the injector puts it on
 * the credential view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class CredentialClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    CredentialClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleClick(view);
    }
}

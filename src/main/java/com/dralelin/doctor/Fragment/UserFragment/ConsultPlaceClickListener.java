/*
 * Click listener that forwards every click on its view to UserMainFragment.handleClick; the
 * injector attaches it to the consult_place view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class ConsultPlaceClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    ConsultPlaceClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleClick(view);
    }
}

/*
 * Click listener that passes each click straight to UserMainFragment.handleClick; the injector
 * puts it on the consult_price view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class ConsultPriceClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    ConsultPriceClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleClick(view);
    }
}

/*
 * Click listener that passes each click to UserMainFragment.handleClick; the injector puts it on
 * the my_income_layout view.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

final class MyIncomeClickListener implements View.OnClickListener {
    final UserMainFragment fragment;

    MyIncomeClickListener(UserMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleClick(view);
    }
}

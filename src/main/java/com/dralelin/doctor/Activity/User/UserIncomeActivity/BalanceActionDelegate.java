/*
 * Click listener that holds one UserBalanceActivity and passes each click, with its view
 * unchanged, to that activity's onClick.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;

final class BalanceActionDelegate implements View.OnClickListener {
    final UserBalanceActivity activity;

    BalanceActionDelegate(UserBalanceActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.onClick(v);
    }
}

/*
 * View.OnClickListener that keeps a UserBalanceActivity reference and hands each click over to
 * that activity's onClick.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;

final class BalanceViewDelegate implements View.OnClickListener {
    final UserBalanceActivity activity;

    BalanceViewDelegate(UserBalanceActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.onClick(v);
    }
}

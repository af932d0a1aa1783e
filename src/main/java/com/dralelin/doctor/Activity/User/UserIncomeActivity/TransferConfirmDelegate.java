/*
 * Passes every received click straight through to the onClick of the UserTransferActivity it was
 * created with.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;

final class TransferConfirmDelegate implements View.OnClickListener {
    final UserTransferActivity activity;

    TransferConfirmDelegate(UserTransferActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.onClick(v);
    }
}

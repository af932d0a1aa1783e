/*
 * Positive-button listener for BalancePresenter's dialogs. It holds the presenter yet simply
 * dismisses the dialog that was pressed.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.DialogInterface;

class PositiveDialogListener implements DialogInterface.OnClickListener {
    final BalancePresenter presenter;

    PositiveDialogListener(BalancePresenter mPresenter) {
        this.presenter = mPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //just dismiss
        dialog.dismiss();
    }
}

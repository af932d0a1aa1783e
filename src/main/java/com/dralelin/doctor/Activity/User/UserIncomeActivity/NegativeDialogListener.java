/*
 * Negative-button listener for BalancePresenter's dialogs. It keeps the presenter but only
 * dismisses the dialog the press came from.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.DialogInterface;

class NegativeDialogListener implements DialogInterface.OnClickListener {
    final BalancePresenter presenter;

    NegativeDialogListener(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //just dismiss
        dialog.dismiss();
    }
}

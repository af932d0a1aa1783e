/*
 * Dialog button handler that only closes the dialog and takes no other action.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final UserModifyPwdPresenterImpl presenter;

    DismissOnClickListener(UserModifyPwdPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

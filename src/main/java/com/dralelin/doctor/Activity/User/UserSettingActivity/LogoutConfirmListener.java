/*
 * Handles the confirm button of the logout confirmation dialog: it runs the presenter's logout
 * first, then closes the dialog and clears the presenter's dialog-shown flag.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserSettingPresenter2 presenter;

    LogoutConfirmListener(UserSettingPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.logout();
        dialog.dismiss();
        presenter.logoutDialogShown = false;
    }
}

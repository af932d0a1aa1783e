/*
 * Handles the cancel button of the logout confirmation dialog by closing the dialog and clearing
 * the presenter's flag, so a later exit click can open it again.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final UserSettingPresenter2 presenter;

    LogoutCancelListener(UserSettingPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.logoutDialogShown = false;
    }
}

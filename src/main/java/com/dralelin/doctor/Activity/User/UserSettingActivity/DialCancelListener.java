/*
 * Closes the dial dialog and clears DialPopupManager.dialShowing, so a later tap on the popup can
 * reopen it.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.DialogInterface;

final class DialCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialPopupManager.dialShowing = false;
    }
}

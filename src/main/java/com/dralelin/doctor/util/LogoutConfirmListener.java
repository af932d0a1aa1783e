/*
 * Handles the confirm button of the logout dialog. It finishes the app's activities through
 * AppManager, resets the saved login state, and reopens the login screen.
 */
package com.dralelin.doctor.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dralelin.cancertool.AppManager;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final ShowDialogTask task;

    LogoutConfirmListener(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppManager.getInstance().finishAll();
        // Marks the next start as a first login and clears the stored password.
        SettingsPrefs.setFirstLogin(task.helper.context, true);
        SettingsPrefs.setLoginPassword(task.helper.context, "");
        Intent i = new Intent(task.helper.context, LoginActivity.class);
        // NEW_TASK lets startActivity run from a context that is not an Activity, and the
        // activities were just finished.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The flag is sent inside a Bundle that is stored under the extra key bundle.
        bundle.putBoolean("isFirst", false);
        i.putExtra("bundle", bundle);
        task.helper.context.startActivity(i);
        dialog.dismiss();
    }
}

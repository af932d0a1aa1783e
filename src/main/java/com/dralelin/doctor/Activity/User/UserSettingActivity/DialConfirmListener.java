/*
 * Confirms the dial dialog. When SimStateChecker.checkSim passes, it places a call to the stored
 * phone number. Either way it then dismisses the dialog and clears dialShowing.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.util.SimStateChecker;

final class DialConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (SimStateChecker.checkSim()) {
            String phone = "" + UserPrefs.getInstance(BaseActivityStart.currentActivity).getPhone();
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone));
            // The call is started from the application context rather than an activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            XiTeDoctorApplication.getInstance().getApplicationContext().startActivity(intent);
        }
        // This runs whether or not a call was placed, so the guard in showDialDialog is always
        // released.
        dialog.dismiss();
        DialPopupManager.dialShowing = false;
    }
}

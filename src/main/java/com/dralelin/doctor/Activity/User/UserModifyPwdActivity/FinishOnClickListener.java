/*
 * Confirm-button handler for the password-changed dialog. It posts a FlagEvent carrying true on
 * the default EventBus, closes the dialog and finishes the presenter's activity.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.content.DialogInterface;

import com.dralelin.doctor.event.FlagEvent;

import de.greenrobot.event.EventBus;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final UserModifyPwdPresenterImpl presenter;

    FinishOnClickListener(UserModifyPwdPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new FlagEvent(true));
        dialog.dismiss();
        // Reads the presenter's package-private activity field, which is why both classes must
        // stay in the same package.
        this.presenter.activity.finish();
    }
}

/*
 * Confirm-button listener for the presenter's certification prompt: a click opens the identity
 * check screen from the presenter's activity field, then dismisses the dialog.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.content.DialogInterface;

import com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity.IdentityCheckActivity;

/**
 * 认证提示Dialog监听
 */
class IdentityCheckDialogListener implements DialogInterface.OnClickListener {
    
	final UserMainPresenter2 owner;

    IdentityCheckDialogListener(UserMainPresenter2 userMainPresenter) {
        owner = userMainPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IdentityCheckActivity.start(owner.activity);
        dialog.dismiss();
    }
}

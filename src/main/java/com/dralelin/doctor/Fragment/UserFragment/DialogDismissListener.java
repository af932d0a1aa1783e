/*
 * Dialog button listener whose click only dismisses the dialog; the presenter attaches it as the
 * cancel button of its certification prompt.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final UserMainPresenter2 owner;

    DialogDismissListener(UserMainPresenter2 userMainPresenter) {
        owner = userMainPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

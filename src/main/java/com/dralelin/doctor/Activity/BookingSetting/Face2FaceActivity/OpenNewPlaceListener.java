/*
 * Positive button of the missing-place dialog: starts NewPlaceActivity from the presenter's
 * activity, then dismisses the dialog while the face-to-face screen stays open.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.content.DialogInterface;

import com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity.NewPlaceActivity;

class OpenNewPlaceListener implements DialogInterface.OnClickListener {
    private final Face2FacePresenter presenter;

    OpenNewPlaceListener(Face2FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        NewPlaceActivity.start(presenter.activity);
        dialog.dismiss();
    }
}

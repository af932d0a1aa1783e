/*
 * Negative-button handler for the presenter's confirm dialog: it closes the dialog and resets the
 * presenter's pendingAction to 0, so no queued action is left behind.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.content.DialogInterface;

class BookingCancelListener implements DialogInterface.OnClickListener {
    final BookingDetailPresenter owner;

    BookingCancelListener(BookingDetailPresenter bookingDetailPresenter) {
        this.owner = bookingDetailPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.pendingAction = 0;
    }
}

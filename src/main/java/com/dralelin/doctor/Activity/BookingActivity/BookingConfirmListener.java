/*
 * Positive-button handler for the presenter's confirm dialog: it turns the queued pendingAction
 * into an order status update, then closes the dialog and resets pendingAction.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.content.DialogInterface;

import com.dralelin.doctor.account2.OrderStatus;

class BookingConfirmListener implements DialogInterface.OnClickListener {
    final BookingDetailPresenter owner;

    BookingConfirmListener(BookingDetailPresenter bookingDetailPresenter) {
        this.owner = bookingDetailPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int newStatus = owner.pendingAction;
        // Only code 3 (start consult) and code 4 (end consult) send a request, as BOOKING and
        // BOOKED; any other value just dismisses.
        if (newStatus != 1 && newStatus != 2) {
            if (newStatus == 3) {
                owner.updateOrderStatus(OrderStatus.BOOKING.getCode());
            } else if (newStatus == 4) {
                owner.updateOrderStatus(OrderStatus.BOOKED.getCode());
            }
        }
        dialog.dismiss();
        owner.pendingAction = 0;
    }
}

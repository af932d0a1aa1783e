/*
 * Supplies the BookingDetailActivity whose views the booking detail presenter drives.
 */
package com.dralelin.doctor.Activity.BookingActivity;

public interface BookingDetailHost {
    BookingDetailActivity getActivity();
}

/*
 * Callbacks the booking detail presenter implements: view clicks, plus main-thread handlers for
 * the order detail, status update and order-number events.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.view.View;

import com.dralelin.doctor.event.OrderDetailResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.event.TextItem;

public interface BookingDetailView {
    void onViewClicked(View view);

    void onEventMainThread(OrderDetailResult event);

    void onEventMainThread(StringDataResult event);

    void onEventMainThread(TextItem event);
}

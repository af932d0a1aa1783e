/*
 * Forwards a click on whatever view it is attached to into BookingDetailActivity.click, the same
 * handler the booking button listener uses.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.view.View;

final class CallLayoutClickListener implements View.OnClickListener {
  final BookingDetailActivity activity;

  CallLayoutClickListener(BookingDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.click(view);
  }
}

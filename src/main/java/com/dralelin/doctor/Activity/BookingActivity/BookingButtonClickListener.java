/*
 * Forwards a click on whatever view it is attached to into BookingDetailActivity.click, which
 * passes it to the activity's presenter.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.view.View;

final class BookingButtonClickListener implements View.OnClickListener {
  final BookingDetailActivity activity;

  BookingButtonClickListener(BookingDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.click(view);
  }
}

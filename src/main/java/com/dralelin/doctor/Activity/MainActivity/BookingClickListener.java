/*
 * Forwards clicks on the booking radio button to MainActivity.click, which passes them to the
 * presenter.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.view.View;

 final class BookingClickListener implements View.OnClickListener {
 final MainActivity activity;

 BookingClickListener(MainActivity activity) {
   this.activity = activity;
  }

  @Override public void onClick(
   View view) {
   activity.click(view);
  }
}

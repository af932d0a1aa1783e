/*
 * Forwards clicks on the detection radio button to MainActivity.click, which passes them to the
 * presenter.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.view.View;

 final class DetectionClickListener implements View.OnClickListener {
 final MainActivity activity;

 DetectionClickListener(MainActivity activity) {
   this.activity = activity;
  }

  @Override public void onClick(
   View view) {
   activity.click(view);
  }
}

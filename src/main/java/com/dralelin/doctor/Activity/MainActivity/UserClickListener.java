/*
 * Forwards clicks on the user radio button to MainActivity.click, which passes them to the
 * presenter.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.view.View;

 final class UserClickListener implements View.OnClickListener {
 final MainActivity activity;

 UserClickListener(MainActivity activity) {
   this.activity = activity;
  }

  @Override public void onClick(
   View view) {
   activity.click(view);
  }
}

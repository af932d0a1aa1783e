/*
 * Forwards clicks on the toolbar setting image to MainActivity.click, which passes them to the
 * presenter.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.view.View;

 final class SettingClickListener implements View.OnClickListener {
 final MainActivity activity;

 SettingClickListener(MainActivity activity) {
   this.activity = activity;
  }

  @Override public void onClick(
   View view) {
   activity.click(view);
  }
}

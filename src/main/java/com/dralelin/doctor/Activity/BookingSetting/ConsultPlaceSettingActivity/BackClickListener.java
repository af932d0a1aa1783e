/*
 * Forwards clicks on the toolbar back button to the settings activity's click method, which passes
 * them to the presenter by view id.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final ConsultPlaceSettingActivity activity;

  BackClickListener(ConsultPlaceSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

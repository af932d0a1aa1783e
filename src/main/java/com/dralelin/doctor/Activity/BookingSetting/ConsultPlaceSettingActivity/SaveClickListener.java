/*
 * Forwards clicks on the toolbar save button, which is labelled as the create action, to the
 * settings activity's click method.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
  final ConsultPlaceSettingActivity activity;

  SaveClickListener(ConsultPlaceSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

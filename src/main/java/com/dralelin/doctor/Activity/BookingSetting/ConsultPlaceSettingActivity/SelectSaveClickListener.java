/*
 * Forwards toolbar save clicks to SelectPlaceActivity's click method, which hands them to its
 * presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;

final class SelectSaveClickListener implements View.OnClickListener {
  final SelectPlaceActivity activity;

  SelectSaveClickListener(SelectPlaceActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

/*
 * Forwards toolbar back clicks to SelectPlaceActivity's click method, which passes them on to its
 * presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;

final class SelectBackClickListener implements View.OnClickListener {
  final SelectPlaceActivity activity;

  SelectBackClickListener(SelectPlaceActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

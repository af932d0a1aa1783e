/*
 * Passes a tap on the face-price clear button to the activity's click, whose presenter then
 * empties that field.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.view.View;

final class FaceClearClickListener implements View.OnClickListener {
  final ConsultPriceSettingActivity activity;

  FaceClearClickListener(ConsultPriceSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

/*
 * Passes a tap on the video-price clear button to the activity's click, whose presenter then
 * empties that field.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.view.View;

final class VideoClearClickListener implements View.OnClickListener {
  final ConsultPriceSettingActivity activity;

  VideoClearClickListener(ConsultPriceSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

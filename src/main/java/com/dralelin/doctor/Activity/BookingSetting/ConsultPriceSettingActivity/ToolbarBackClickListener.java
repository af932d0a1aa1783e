/*
 * Passes a tap on the toolbar back button to the activity's click, and the presenter then calls
 * onBackPressed.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.view.View;

final class ToolbarBackClickListener implements View.OnClickListener {
  final ConsultPriceSettingActivity activity;

  ToolbarBackClickListener(ConsultPriceSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

/*
 * Passes a tap on the toolbar save button to the activity's click, which makes the presenter
 * validate and save.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.view.View;

final class ToolbarSaveClickListener implements View.OnClickListener {
  final ConsultPriceSettingActivity activity;

  ToolbarSaveClickListener(ConsultPriceSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

/*
 * Forwards clicks on the settings screen's change-password row to UserSettingActivity.onClick for
 * the presenter to handle.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.View;

final class ModifyPasswordClickListener implements android.view.View.OnClickListener {
  final UserSettingActivity target;

  ModifyPasswordClickListener(UserSettingActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

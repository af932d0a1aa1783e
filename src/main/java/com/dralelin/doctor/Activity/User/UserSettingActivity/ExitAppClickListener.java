/*
 * Forwards clicks on the settings screen's exit button to UserSettingActivity.onClick, which hands
 * them to the presenter.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.View;

final class ExitAppClickListener implements android.view.View.OnClickListener {
  final UserSettingActivity target;

  ExitAppClickListener(UserSettingActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

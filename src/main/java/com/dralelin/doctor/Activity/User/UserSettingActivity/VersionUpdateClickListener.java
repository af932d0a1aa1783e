/*
 * Forwards clicks on the settings screen's version-update row to UserSettingActivity.onClick,
 * which hands them to the presenter.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.View;

final class VersionUpdateClickListener implements android.view.View.OnClickListener {
  final UserSettingActivity target;

  VersionUpdateClickListener(UserSettingActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

/*
 * Forwards clicks on the settings screen's back icon to UserSettingActivity.onClick, which hands
 * them to its presenter.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
  final UserSettingActivity target;

  BackClickListener(UserSettingActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

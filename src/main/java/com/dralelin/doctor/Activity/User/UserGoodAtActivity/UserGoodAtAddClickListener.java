/*
 * Forwards clicks on the add_layout view to UserGoodAtActivity.onClick, where the presenter opens
 * the disease picker popup.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

final class UserGoodAtAddClickListener implements View.OnClickListener {
  final UserGoodAtActivity activity;
  UserGoodAtAddClickListener(UserGoodAtActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(
    View p0) {
    activity.onClick(p0);
  }
}

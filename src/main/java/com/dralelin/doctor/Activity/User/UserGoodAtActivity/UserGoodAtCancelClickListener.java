/*
 * Forwards clicks on the toolbar cancel view to UserGoodAtActivity.onClick, where the presenter
 * calls onBackPressed on the activity.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

final class UserGoodAtCancelClickListener implements View.OnClickListener {
  final UserGoodAtActivity activity;
  UserGoodAtCancelClickListener(UserGoodAtActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(
    View p0) {
    activity.onClick(p0);
  }
}

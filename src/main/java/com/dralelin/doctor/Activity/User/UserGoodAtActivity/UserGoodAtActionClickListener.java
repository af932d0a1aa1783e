/*
 * Forwards clicks on the toolbar action view of UserGoodAtActivity to its onClick, which passes
 * them to the presenter.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

final class UserGoodAtActionClickListener implements View.OnClickListener {
  final UserGoodAtActivity activity;
  UserGoodAtActionClickListener(UserGoodAtActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(
    View p0) {
    activity.onClick(p0);
  }
}

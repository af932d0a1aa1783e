/*
 * Forwards clicks from the nickname screen's toolbar action view to NicknameActivity.onClick,
 * which hands them to the presenter.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {
  final NicknameActivity target;

  ActionClickListener(NicknameActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

/*
 * Relays clicks on the nickname screen's toolbar cancel view to NicknameActivity.onClick, so the
 * presenter can close the screen.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {
  final NicknameActivity target;

  CancelClickListener(NicknameActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

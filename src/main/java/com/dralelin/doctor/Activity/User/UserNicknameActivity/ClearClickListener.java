/*
 * Passes clicks on the nickname clear icon to NicknameActivity.onClick, where the presenter
 * empties the edit field.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.view.View;

final class ClearClickListener implements android.view.View.OnClickListener {
  final NicknameActivity target;

  ClearClickListener(NicknameActivity p) {
    target = p;
  }

  @Override
  public void onClick(View p0) {
    target.onClick(p0);
  }
}

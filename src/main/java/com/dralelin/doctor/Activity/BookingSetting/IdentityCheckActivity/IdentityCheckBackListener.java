/*
 * Attached to the verification screen's back button, it forwards each click to the activity's
 * click method for the presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

final class IdentityCheckBackListener implements View.OnClickListener {
  final IdentityCheckActivity activity;

  IdentityCheckBackListener(IdentityCheckActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

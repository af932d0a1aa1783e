/*
 * Attached to the work-card row, it forwards each click to the activity's click method for the
 * presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

final class IdentityCheckWorkCardListener implements View.OnClickListener {
  final IdentityCheckActivity activity;

  IdentityCheckWorkCardListener(IdentityCheckActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

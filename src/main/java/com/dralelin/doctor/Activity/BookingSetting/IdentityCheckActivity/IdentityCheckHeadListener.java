/*
 * Attached to the head-photo row, it forwards each click to the activity's click method for the
 * presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

final class IdentityCheckHeadListener implements View.OnClickListener {
  final IdentityCheckActivity activity;

  IdentityCheckHeadListener(IdentityCheckActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.click(view);
  }
}

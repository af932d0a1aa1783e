/*
 * Forwards clicks on the resume toolbar cancel view to ResumeActivity.onClick, which hands them to
 * its presenter.
 */
package com.dralelin.doctor.Activity.User.ResumeActivity;

import android.view.View;

final class ResumeCancelClickListener implements View.OnClickListener {
  final ResumeActivity activity;
  ResumeCancelClickListener(ResumeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(
    View p0) {
    activity.onClick(p0);
  }
}

/*
 * Click listener for the toolbar back button; it forwards to the activity's onClick, where the
 * presenter runs finishWithResult.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.view.View;

final class ToolbarBackClickListener implements View.OnClickListener {
  private final Face2FaceActivity activity;

  ToolbarBackClickListener(Face2FaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}

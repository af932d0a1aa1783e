/*
 * Click listener for the person-count view; it forwards to the activity's onClick, which hands the
 * view to the presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.view.View;

final class PersonCountClickListener implements View.OnClickListener {
  private final Face2FaceActivity activity;

  PersonCountClickListener(Face2FaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}

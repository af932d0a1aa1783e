/*
 * Click listener for the place view; it forwards to the activity's onClick so the presenter
 * decides which place screen opens.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.view.View;

final class PlaceClickListener implements View.OnClickListener {
  private final Face2FaceActivity activity;

  PlaceClickListener(Face2FaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}

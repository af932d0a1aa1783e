/*
 * Attached to the preview back button, it forwards each click to the activity's onClick, which
 * passes it on to the presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

final class GridPicBackListener implements View.OnClickListener {
  final GridPicPreviewActivity activity;

  GridPicBackListener(GridPicPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}

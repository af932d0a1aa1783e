/*
 * Attached to the preview delete button, it forwards each click to the activity's onClick and from
 * there to the presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

final class GridPicSaveListener implements View.OnClickListener {
  final GridPicPreviewActivity activity;

  GridPicSaveListener(GridPicPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onClick(view);
  }
}

/*
 * Forwards clicks on the toolbar edit view to MedicalModelActivity.onClick, where the presenter
 * opens the edit screen.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

final class ToolbarSaveListener implements android.view.View.OnClickListener {
  private final MedicalModelActivity activity;

  ToolbarSaveListener(MedicalModelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View p0) {
    activity.onClick(p0);
  }
}

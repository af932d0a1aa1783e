/*
 * Forwards clicks on the add-model view unchanged to MedicalModelActivity.onClick, which passes
 * them to the presenter.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

final class AddModelListener implements android.view.View.OnClickListener {
  private final MedicalModelActivity activity;

  AddModelListener(MedicalModelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View p0) {
    activity.onClick(p0);
  }
}

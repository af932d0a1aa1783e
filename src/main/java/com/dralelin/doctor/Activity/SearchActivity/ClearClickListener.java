/*
 * Forwards a click on the clear icon to SearchActivity.click, so the presenter's onViewClick
 * decides what clearing does.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.view.View;

final class ClearClickListener implements android.view.View.OnClickListener {
  private final SearchActivity activity;

  ClearClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(
    View view) {
    activity.click(view);
  }
}

/*
 * Forwards a click on the cancel button to SearchActivity.click, which hands it to the presenter's
 * onViewClick.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {
  private final SearchActivity activity;

  CancelClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(
    View view) {
    activity.click(view);
  }
}

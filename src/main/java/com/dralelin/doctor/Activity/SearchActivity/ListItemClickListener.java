/*
 * Sends a tap on the result list to the presenter's onGridItemClick, which opens the tapped
 * patient's detail screen and ignores position zero.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  private final SearchActivity activity;

  ListItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id) {
    activity.presenter.onGridItemClick(parent, view, position, id);
  }
}

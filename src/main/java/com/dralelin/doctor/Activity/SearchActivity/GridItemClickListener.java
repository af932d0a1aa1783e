/*
 * Sends a tap on the label grid to the presenter's onListItemClick, which looks the item up in the
 * label adapter and runs a label query.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  private final SearchActivity activity;

  GridItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id) {
    activity.presenter.onListItemClick(parent, view, position, id);
  }
}

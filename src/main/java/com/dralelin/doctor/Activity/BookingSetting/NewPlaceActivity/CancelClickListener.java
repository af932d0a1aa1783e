/*
 * Forwards each click on its bound view, unchanged, to NewPlaceActivity.onClick, where the
 * presenter tells the buttons apart by view id.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {
  final NewPlaceActivity target;

  CancelClickListener(NewPlaceActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onClick(view);
  }
}

/*
 * Click listener that holds a NewPlaceActivity and hands each click, with its view, to that
 * activity's onClick.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {
  final NewPlaceActivity target;

  ActionClickListener(NewPlaceActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onClick(view);
  }
}

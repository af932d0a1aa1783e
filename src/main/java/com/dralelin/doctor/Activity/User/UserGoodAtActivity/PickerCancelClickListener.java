/*
 * Dismisses the given DiseasePickerPopup on click; the popup attaches it to its cancel button.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

class PickerCancelClickListener implements View.OnClickListener {
  final DiseasePickerPopup popup;

  PickerCancelClickListener(DiseasePickerPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    popup.dismiss();
  }
}

/*
 * Handles the negative button of the delete confirmation dialog built by the adapter. It only
 * dismisses the dialog, so no address is removed.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

  final PlaceAdapter adapter;

  CancelDialogListener(PlaceAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

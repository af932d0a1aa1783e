/*
 * Handles the delete dialog's positive button. It asks the adapter's DoctorApi to remove the
 * address id captured when the dialog was built, then closes the dialog.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

  final PlaceAdapter adapter;
  final String addressId;
  DeleteConfirmListener(PlaceAdapter adapter,String id) {
    this.adapter = adapter;
    addressId = id;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    adapter.dataManager.removeConsult(this.addressId);
    dialog.dismiss();
  }
}

/*
 * Handles a row's delete button. It opens the adapter's confirmation dialog with the row's address
 * id, taken from the button tag.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

  final PlaceAdapter adapter;

  DeleteClickListener(PlaceAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    adapter.showConfirmDialog("确定要删除该地点吗？","确定","取消",v.getTag().toString());
  }
}

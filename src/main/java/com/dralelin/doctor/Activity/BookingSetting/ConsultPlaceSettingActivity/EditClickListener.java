/*
 * Handles a row's edit button. It reads the address id from the button tag and opens the place
 * editor with that id and the text currently shown in the row.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity.NewPlaceActivity;
import com.dralelin.doctor.util.ToastUtils;

class EditClickListener implements View.OnClickListener {

  final PlaceAdapter adapter;
  final TextView addressView;

  EditClickListener(PlaceAdapter adapter, TextView view) {
    this.adapter = adapter;
    this.addressView = view;
  }

  @Override public void onClick(View v) {
    String id = v.getTag().toString();
    // An empty id stops the edit and shows a toast instead of opening the editor.
    if (TextUtils.isEmpty(id)) {
      ToastUtils.showToast("地址id有误");
    } else {
      NewPlaceActivity.startEdit(adapter.context, id,addressView.getText().toString());
    }
  }
}

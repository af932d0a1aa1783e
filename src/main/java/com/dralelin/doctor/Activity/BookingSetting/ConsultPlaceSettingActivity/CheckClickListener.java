/*
 * Handles taps on a row's radio button. It sends the tapped address id to the server as the common
 * place, then updates the adapter's local list so that exactly one row is marked.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;
import android.widget.RadioButton;

import com.dralelin.doctor.model.Address;

class CheckClickListener implements View.OnClickListener {

  final PlaceAdapter adapter;

  CheckClickListener(PlaceAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    // getView stored the row position as the content description, so a description of "2" gives
    // index 2.
    int index = Integer.parseInt(v.getContentDescription().toString());
    RadioButton button = (RadioButton)v;
    if (button.isChecked()) {
      // Every row is set to "0" before the tapped one is set to "1", so the redraw shows one
      // checked button.
      adapter.dataManager.setCommonPlace(v.getTag().toString());
      // 更新本地数据中的默认地址
      for (int i = 0; i < adapter.dataList.size(); i++) {
        ((Address) adapter.dataList.get(i)).setCommonUsed("0");
      }
      ((Address) adapter.dataList.get(index)).setCommonUsed("1");
      adapter.notifyDataSetChanged();
    }
  }
}

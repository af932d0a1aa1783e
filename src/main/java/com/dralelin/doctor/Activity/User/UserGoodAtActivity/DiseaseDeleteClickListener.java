/*
 * Reads the row position stored as an Integer tag on the delete icon and posts it as a
 * SerialIntHolder on the default EventBus. UserGoodAtActivity receives it there and has its
 * presenter remove that row.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

import com.dralelin.doctor.event.SerialIntHolder;

import de.greenrobot.event.EventBus;

 class DiseaseDeleteClickListener implements View.OnClickListener {
  final DiseaseListAdapter adapter;
  DiseaseDeleteClickListener(DiseaseListAdapter adapter) {
    this.adapter = adapter;
  }


  @Override
  public void onClick(View v) {
    int i = (Integer) v.getTag();
    EventBus.getDefault().post(new SerialIntHolder(i));
  }
}

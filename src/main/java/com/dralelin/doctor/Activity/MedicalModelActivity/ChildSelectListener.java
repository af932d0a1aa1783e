/*
 * Turns a tap on a child row's select view into a bus event carrying that row's group and child
 * positions, which the presenter uses to pick the matching note.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

import de.greenrobot.event.EventBus;

class ChildSelectListener implements android.view.View.OnClickListener {
  private final ModelAdapter adapter;

  ChildSelectListener(ModelAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(android.view.View view) {
    // content description holds "groupPosition:childPosition"
    String des = view.getContentDescription().toString();
    // Expects exactly "group:child", e.g. "1:0" gives 1 and 0; other text makes parsing throw.
    String[] index = des.split(":");
    EventBus.getDefault().post(new GoodAtPresenterImpl(Integer.parseInt(index[0]),
            Integer.parseInt(index[1])));
  }
}

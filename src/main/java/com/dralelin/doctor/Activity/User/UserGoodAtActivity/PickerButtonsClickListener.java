/*
 * Handles both picker buttons for UserGoodAtPresenter: cancel dismisses the popup. Enter appends
 * the selected disease to the adapter, refreshes the list and dismisses the popup.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.model.DiseaseItem;

class PickerButtonsClickListener implements View.OnClickListener {
  final UserGoodAtPresenter presenter;

  PickerButtonsClickListener(UserGoodAtPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.btn_cancel:
        presenter.picker.dismiss();
        break;
      case R.id.btn_enter:
        // selectedIndex minus one indexes the parallel codes and names lists, so the starting
        // value 1 picks the first disease; nothing checks for duplicates, so the same disease can
        // be added twice.
        DiseaseItem value = new DiseaseItem((String) presenter.codes.get(presenter.selectedIndex -1), (String) presenter.names.get(presenter.selectedIndex -1));
        presenter.adapter.addItem(value);
        presenter.adapter.notifyDataSetChanged();
        presenter.picker.dismiss();
        break;
    }
  }
}

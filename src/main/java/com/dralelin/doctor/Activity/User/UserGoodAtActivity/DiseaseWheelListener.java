/*
 * Records the wheel position picked in the disease picker into the presenter's selectedIndex,
 * which PickerButtonsClickListener reads when btn_enter is clicked.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import com.dralelin.doctor.View.WheelView;

class DiseaseWheelListener extends WheelView.OnWheelViewListener {
  final UserGoodAtPresenter presenter;

  DiseaseWheelListener(UserGoodAtPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onItemSelected(int position, String item) {
    presenter.selectedIndex = position;
  }
}

/*
 * Forwards clicks on the booking switch to the activity's click method; the presenter then updates
 * the UI and submits the new state.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {
    final ConsultTimeSettingActivity target;

    SwitchClickListener(ConsultTimeSettingActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.click(view);
    }
}

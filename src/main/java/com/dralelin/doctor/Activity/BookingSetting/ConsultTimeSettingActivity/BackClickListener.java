/*
 * Forwards clicks on the toolbar back view to the activity's click method, which hands them to the
 * presenter.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ConsultTimeSettingActivity target;

    BackClickListener(ConsultTimeSettingActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.click(view);
    }
}

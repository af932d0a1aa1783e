/*
 * Forwards clicks on the current-week radio to the activity's click method; the presenter maps
 * them to week 1.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;

final class CurrentWeekClickListener implements View.OnClickListener {
    final ConsultTimeSettingActivity target;

    CurrentWeekClickListener(ConsultTimeSettingActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.click(view);
    }
}

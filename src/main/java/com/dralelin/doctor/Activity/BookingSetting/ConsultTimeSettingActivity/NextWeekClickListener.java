/*
 * Forwards clicks on the next-week radio to the activity's click method; the presenter maps them
 * to week 2.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;

final class NextWeekClickListener implements View.OnClickListener {
    final ConsultTimeSettingActivity target;

    NextWeekClickListener(ConsultTimeSettingActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.click(view);
    }
}

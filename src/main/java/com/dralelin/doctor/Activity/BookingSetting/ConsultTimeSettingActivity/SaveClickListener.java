/*
 * Forwards toolbar save clicks to the activity's click method; the presenter then merges and
 * uploads the cached weeks.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final ConsultTimeSettingActivity target;

    SaveClickListener(ConsultTimeSettingActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.click(view);
    }
}

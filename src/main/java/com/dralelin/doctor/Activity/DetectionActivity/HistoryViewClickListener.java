/*
 * Sends each view click on to HistoryActivity.onClick and stores only that activity.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

final class HistoryViewClickListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryViewClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}

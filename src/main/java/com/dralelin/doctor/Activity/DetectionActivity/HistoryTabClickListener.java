/*
 * Relays tab clicks to HistoryActivity.onClick without doing any work of its own, holding just the
 * activity.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

final class HistoryTabClickListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryTabClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}

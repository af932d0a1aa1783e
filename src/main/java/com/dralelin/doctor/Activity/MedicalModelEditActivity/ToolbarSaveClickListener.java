/*
 * Forwards taps on the toolbar view, which shows the cancel text, to the activity's onClick, where
 * the presenter clears all selections.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

import android.view.View;

final class ToolbarSaveClickListener implements android.view.View.OnClickListener {
    ToolbarSaveClickListener(MedicalModelEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onClick(view);
    }

    private final MedicalModelEditActivity activity;
}

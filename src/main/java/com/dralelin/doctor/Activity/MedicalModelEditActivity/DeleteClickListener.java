/*
 * Forwards taps on the delete view to the activity's onClick, which hands them to the presenter by
 * view id.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

import android.view.View;

final class DeleteClickListener implements android.view.View.OnClickListener {
    DeleteClickListener(MedicalModelEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onClick(view);
    }

    private final MedicalModelEditActivity activity;
}

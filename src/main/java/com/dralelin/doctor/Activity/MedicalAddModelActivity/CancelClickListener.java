/*
 * Forwards clicks on the toolbar cancel view to the activity's onClick, which hands them to the
 * presenter.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final MedicalAddModelActivity activity;

    CancelClickListener(MedicalAddModelActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.onClick(view);
    }
}

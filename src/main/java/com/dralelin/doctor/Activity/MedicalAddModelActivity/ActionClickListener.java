/*
 * Forwards clicks on the toolbar action view to the activity's onClick, which passes them on to
 * the presenter.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final MedicalAddModelActivity activity;

    ActionClickListener(MedicalAddModelActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.onClick(view);
    }
}

/*
 * Forwards clicks on the template type row to the activity's onClick, where the presenter opens
 * the type list.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.view.View;

final class ModelBelongClickListener implements View.OnClickListener {
    final MedicalAddModelActivity activity;

    ModelBelongClickListener(MedicalAddModelActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.onClick(view);
    }
}

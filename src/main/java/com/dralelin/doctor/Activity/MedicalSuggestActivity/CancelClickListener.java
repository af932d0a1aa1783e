/*
 * Forwards clicks on the toolbar cancel view to MedicalSuggestActivity.onClick. The presenter, not
 * this class, decides what cancel does by checking the view id.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final MedicalSuggestActivity activity;
    CancelClickListener(MedicalSuggestActivity paramMedicalSuggestActivity)
    {
        this.activity = paramMedicalSuggestActivity;
    }

    public void onClick(View paramView)
    {
        this.activity.onClick(paramView);
    }
}

/*
 * Forwards clicks on the toolbar action view to MedicalSuggestActivity.onClick. The presenter then
 * handles the click according to the view id.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {
    final MedicalSuggestActivity activity;
    ActionClickListener(MedicalSuggestActivity paramMedicalSuggestActivity)
    {
        this.activity = paramMedicalSuggestActivity;
    }

    public void onClick(View paramView)
    {
        this.activity.onClick(paramView);
    }
}

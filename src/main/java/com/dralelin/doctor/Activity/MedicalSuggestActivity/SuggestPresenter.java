/*
 * Contract the activity delegates to: one click handler keyed by view id, plus a handler for each
 * of the two EventBus results.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

import android.view.View;

import com.dralelin.doctor.model.ApiResponse;
import com.dralelin.doctor.model.DoctorNote;

public interface SuggestPresenter
{
    void onClick(View onClick);

    void onEventMainThread(DoctorNote doctorNote);

    void onEventMainThread(ApiResponse response);
}

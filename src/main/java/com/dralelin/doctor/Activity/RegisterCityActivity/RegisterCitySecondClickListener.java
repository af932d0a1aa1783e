/*
 * Passes every click and its view straight to the activity's onClick; this listener adds no logic
 * of its own.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;

final class RegisterCitySecondClickListener implements View.OnClickListener {
    final RegisterCityActivity activity;

    RegisterCitySecondClickListener(RegisterCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

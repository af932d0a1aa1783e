/*
 * Forwards each click, with its view, to the activity's onClick, which alone decides what the
 * click does.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;

final class RegisterCityFourthClickListener implements View.OnClickListener {
    final RegisterCityActivity activity;

    RegisterCityFourthClickListener(RegisterCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

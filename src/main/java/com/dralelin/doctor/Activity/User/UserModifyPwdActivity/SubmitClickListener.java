/*
 * Click listener that the view injector attaches to the submit button. It forwards the tap to the
 * activity's onClick, which passes it on to the presenter.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final UserModifyPwdActivity activity;

    SubmitClickListener(UserModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}

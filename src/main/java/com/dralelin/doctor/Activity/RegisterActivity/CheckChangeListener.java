/*
 * Ties the next button to the agreement checkbox: checking it makes the button clickable and
 * enabled, and unchecking disables both. After any toggle, the button's state follows the box.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{

    final RegisterPresenterImpl presenter;

    CheckChangeListener(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            presenter.activity.btn_next.setClickable(true);
            presenter.activity.btn_next.setEnabled(true);
        } else {
            presenter.activity.btn_next.setClickable(false);
            presenter.activity.btn_next.setEnabled(false);
        }

    }
}

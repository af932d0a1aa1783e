/*
 * Operations LoginActivity hands to its presenter: clicks, the first setup of credentials and
 * splash, and login results.
 */
package com.dralelin.doctor.Activity.LoginActivity;

import android.view.View;

import com.dralelin.doctor.model.DoctorLogin;

public interface LoginPresenter {
    void handleClick(View v);

    void initLoginState();

    void onEventMainThread(DoctorLogin doctorLogin);
}

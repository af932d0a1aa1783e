/*
 * Gives the presenter the LoginActivity it works on; LoginPresenterImpl's constructor reads it
 * once.
 */
package com.dralelin.doctor.Activity.LoginActivity;

public interface LoginActivityHost {
    LoginActivity getActivity();
}

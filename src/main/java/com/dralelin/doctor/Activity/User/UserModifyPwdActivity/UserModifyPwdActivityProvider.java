/*
 * Lets the presenter obtain the concrete password activity it controls.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

public interface UserModifyPwdActivityProvider {
    UserModifyPwdActivity getActivity();
}

/*
 * Lets the presenter obtain the concrete management activity it drives.
 */
package com.dralelin.doctor.Activity.User.UserManageActivity;

public interface UserManageActivityProvider {
    UserManageActivity getActivity();
}

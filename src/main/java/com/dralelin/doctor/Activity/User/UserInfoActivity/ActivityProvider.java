/*
 * Supplies the UserInfoActivity that the presenter reads views from and launches screens with.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

public interface ActivityProvider {

    UserInfoActivity getActivity();
}

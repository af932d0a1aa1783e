/*
 * Gives the settings presenter the concrete UserSettingActivity, so it can reach the bound views.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

public interface UserSettingView {
    UserSettingActivity getView();
}

/*
 * Gives the presenter access to the concrete NicknameActivity and its bound views.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

public interface NicknameView {
    NicknameActivity getView();
}

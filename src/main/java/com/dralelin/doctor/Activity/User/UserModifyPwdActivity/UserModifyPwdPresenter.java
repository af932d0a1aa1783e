/*
 * Presenter contract for the password screen: handles submit taps and the server's CodeMessage
 * reply.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.view.View;

import com.dralelin.doctor.model.CodeMessage;

public interface UserModifyPwdPresenter {
     void onClick(View v);
     void onEventMainThread(CodeMessage message);
}

/*
 * Contract RegisterActivity delegates to: click handling by view id, plus one handler for each of
 * the code request, EmptyModel and registration EventBus results.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.view.View;

import com.dralelin.doctor.event.AuthCodeResult;
import com.dralelin.doctor.event.EmptyModel;
import com.dralelin.doctor.model.LoginResult;

public interface RegisterPresenter {
    void onClick(View view);

    void onVerifyCodeEvent(AuthCodeResult authCodeResult);

    void onIdentityEvent(EmptyModel entity);

    void onRegisterEvent(LoginResult loginResult);
}

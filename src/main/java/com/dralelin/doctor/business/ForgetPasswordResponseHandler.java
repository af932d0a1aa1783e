/*
 * Reports the password-recovery outcome as a StatusResult3 on the default EventBus. Success posts
 * what StatusResult3.parse makes of the reply text. Failure posts one built with false and a fixed
 * network-error message.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.StatusResult3;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class ForgetPasswordResponseHandler extends TextHttpResponseHandler {
    final ForgetPasswordRequest owner;

    ForgetPasswordResponseHandler(ForgetPasswordRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        System.out.println("find-----------onFailure-xy" + responseString);
        // Built with false, so subscribers see a failed status without any reply being parsed. The
        // message asks the user to check network settings.
        StatusResult3 result = new StatusResult3(false);
        result.setErrorMsg("网络异常，请检测网络设置!");
        EventBus.getDefault().post(result);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        System.out.println("find-----------onSuccess-xy" + responseString);

        EventBus.getDefault().post(StatusResult3.parse(responseString));
    }

}

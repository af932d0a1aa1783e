/*
 * Posts the password-recovery params to the forget_password endpoint.
 * ForgetPasswordResponseHandler turns the reply into a StatusResult3 event.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * 找回密码
 *
 */
public class ForgetPasswordRequest extends BaseRequest {

    public ForgetPasswordRequest(RequestParams params) {
        super(params);
    }

    @Override
    public void execute(Context context) {
        // The endpoint is named by the forget_password string resource passed to UiHelper.getUrl.
        NetworkUtil.post(context,
                UiHelper.getUrl(context, R.string.forget_password),
                this.params, new ForgetPasswordResponseHandler(this));
    }
}

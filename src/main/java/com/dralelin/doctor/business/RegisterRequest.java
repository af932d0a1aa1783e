/*
 * Posts the registration params to the doctor_register endpoint. RegisterResponseHandler posts a
 * LoginResult for the outcome on the default EventBus.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * 注册
 * 
 */
public class RegisterRequest extends BaseRequest {

	public RegisterRequest(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		// Unlike LoginRequest, no AID, CID or VER headers are added before this post.
		NetworkUtil.post(context, 
				UiHelper.getUrl(context, R.string.doctor_register),
				this.params, new RegisterResponseHandler(this));
	}

}

/*
 * Sends the all_sign_request call. execute resolves that URL and sends the params with a
 * SignHandler, which posts a DetailResult on both success and failure.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class SignBusiness extends BaseBusiness {
	public SignBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context,R.string.all_sign_request);
		NetworkUtil.request(context, requestUrl, params, new SignHandler(SignBusiness.this));
	}
}

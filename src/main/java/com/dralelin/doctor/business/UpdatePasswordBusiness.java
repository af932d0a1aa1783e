/*
 * Sends the password change. execute resolves update_password and passes the params with an
 * UpdatePasswordHandler, which posts a CodeMessage for either outcome.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class UpdatePasswordBusiness extends BaseBusiness {
	/**
	 * Tag under which UpdatePasswordHandler logs the raw response before parsing it.
	 */
	static final String TAG = UpdatePasswordBusiness.class.getCanonicalName();

	public UpdatePasswordBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context, R.string.update_password);
		NetworkUtil.request(context, requestUrl, params, new UpdatePasswordHandler(UpdatePasswordBusiness.this));
	}
}

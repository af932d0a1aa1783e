/*
 * Sends the version check. execute resolves the checkUpdateVersion URL and passes the params with
 * a CheckUpdateHandler, which posts the outcome as a VersionUpdate event.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class CheckUpdateBusiness extends BaseBusiness {
	/**
	 * Tag under which CheckUpdateHandler logs the raw response.
	 */
	static final String TAG = CheckUpdateBusiness.class.getCanonicalName();

	public CheckUpdateBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context, R.string.checkUpdateVersion);
		NetworkUtil.request(context, requestUrl, params, new CheckUpdateHandler(CheckUpdateBusiness.this));
	}
}

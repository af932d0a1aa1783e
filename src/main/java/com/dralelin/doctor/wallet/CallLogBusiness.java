/*
 * Sends the video call log request. execute looks up the video_call_logs address, calls
 * UiHelper.prepare, and passes params to NetworkUtil with a CallLogHandler.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class CallLogBusiness extends BaseBusiness {

	public CallLogBusiness(RequestParams params) {
		super(params);

	}

	@Override
	public void execute(Context context) {
		String label = UiHelper.getUrl(context, R.string.video_call_logs);
		UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new CallLogHandler(this));
	}

}

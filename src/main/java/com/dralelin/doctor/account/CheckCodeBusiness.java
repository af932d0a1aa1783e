/*
 * Builds the check-code request. execute looks up the request address from a string resource,
 * calls UiHelper.prepare, then sends params through NetworkUtil with a CheckCodeHandler, which
 * posts the outcome as an event.
 */
package com.dralelin.doctor.account;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class CheckCodeBusiness extends BaseBusiness {

	public CheckCodeBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String label = UiHelper.getUrl(context, R.string.check_code);

		// prepare runs before the request is sent.
		UiHelper.prepare(context);
		NetworkUtil.request(context, label, params,
				new CheckCodeHandler(this, context));
	}

}

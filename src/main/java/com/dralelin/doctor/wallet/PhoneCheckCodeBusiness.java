/*
 * Looks up the phone_check_code address, runs UiHelper.prepare, and sends params with a
 * PhoneCheckCodeHandler that posts a StatusResult2 on the default EventBus.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * Requests a phone check code, calling prepare before sending.
 */
public class PhoneCheckCodeBusiness extends BaseBusiness {
	
	/**
	 * Package-visible so PhoneCheckCodeHandler can log replies under this tag.
	 */
	static final String TAG = PhoneCheckCodeBusiness.class.getCanonicalName();

	public PhoneCheckCodeBusiness(RequestParams params) {
		super(params);
		
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.phone_check_code);

        UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new PhoneCheckCodeHandler(this));
	}

}

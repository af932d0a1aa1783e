/*
 * Turns the phone check-code reply into a StatusResult2 event. Success logs the body under
 * PhoneCheckCodeBusiness.TAG and posts the parsed result; failure prints the throwable and posts a
 * StatusResult2 built with false.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.StatusResult2;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class PhoneCheckCodeHandler extends TextHttpResponseHandler{
	final PhoneCheckCodeBusiness owner;
	
	PhoneCheckCodeHandler(PhoneCheckCodeBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		EventBus.getDefault().post(new StatusResult2(false));
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		LogUtil.log(PhoneCheckCodeBusiness.TAG, responseString);
		EventBus.getDefault().post(StatusResult2.parse(responseString));
	}

}

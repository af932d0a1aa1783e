/*
 * Reports the password update on the default EventBus as a CodeMessage. On success it is parsed
 * from the response text; on failure it is built with false and the throwable's stack trace is
 * printed.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.model.CodeMessage;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class UpdatePasswordHandler extends TextHttpResponseHandler {
	final UpdatePasswordBusiness business;

	UpdatePasswordHandler(UpdatePasswordBusiness business) {
		super();
		this.business = business;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		CodeMessage message = new CodeMessage(false);
		EventBus.getDefault().post(message);
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(UpdatePasswordBusiness.TAG, responseString);
		// Logging comes before parsing, so the raw text is recorded even if parse throws.
		EventBus.getDefault().post(CodeMessage.parse(responseString));
	}
}

/*
 * Turns the add-template response into a CodeResult posted on the default EventBus, so subscribers
 * get one event for the request whether it succeeds or fails.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.model.CodeResult;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class AddTemplateHandler extends TextHttpResponseHandler {
	final AddTemplateBusiness business;

	AddTemplateHandler(AddTemplateBusiness business) {
		super();
		this.business = business;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// Failure posts a CodeResult built with false; the status code and response body are not
		// passed on.
		CodeResult message = new CodeResult(false);
		EventBus.getDefault().post(message);
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(AddTemplateBusiness.TAG, responseString);
		EventBus.getDefault().post(CodeResult.parse(responseString));

	}
}

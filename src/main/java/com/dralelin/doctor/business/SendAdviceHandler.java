/*
 * Reports the send-advice call on the default EventBus as an ApiResponse. On success it is parsed
 * with fromJson, on failure it is built with false. Both paths log under SendAdviceBusiness.TAG
 * before posting.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.model.ApiResponse;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class SendAdviceHandler extends TextHttpResponseHandler {
	final SendAdviceBusiness business;

	SendAdviceHandler(SendAdviceBusiness business) {
		super();
		this.business = business;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// The status code is the only server detail kept on failure; the posted event itself
		// carries just false.
		LogUtil.log(SendAdviceBusiness.TAG, "onFailure============="+statusCode);
		ApiResponse message = new ApiResponse(false);
		EventBus.getDefault().post(message);
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(SendAdviceBusiness.TAG, "responseString:" + responseString);
		EventBus.getDefault().post(ApiResponse.fromJson(responseString));

	}
}

/*
 * Reports the good-describe save as a StatusResult event. Success logs the body under
 * GoodDescribeBusiness.TAG and posts the parsed result; failure prints the throwable and posts a
 * StatusResult built with false.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.StatusResult;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class GoodDescribeHandler extends TextHttpResponseHandler{
	final GoodDescribeBusiness owner;
	
	GoodDescribeHandler(GoodDescribeBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		EventBus.getDefault().post(new StatusResult(false));
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		LogUtil.log(GoodDescribeBusiness.TAG, responseString);
		EventBus.getDefault().post(StatusResult.parse(responseString));
	}

}

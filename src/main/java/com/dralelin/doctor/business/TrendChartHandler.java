/*
 * Converts a trend chart response into a LaunchScoreResult on the default EventBus. On success it
 * is built from the raw text and the business type; on failure it is marked failed with a fixed
 * message.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.LaunchScoreResult;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class TrendChartHandler extends TextHttpResponseHandler {
	final TrendChartBusiness business;

	TrendChartHandler(TrendChartBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		LaunchScoreResult result = new LaunchScoreResult();
		result.setSuccess(false);
		result.setErrorMsg("亲的网络有问题哦，去检查一下吧！");
		EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		System.out.println("kmt-----" + responseString);
		// The type travels with the data, so a subscriber can tell, for example, a type 1000
		// response from a type 6 response.
		EventBus.getDefault().post(new LaunchScoreResult(responseString, business.type));
	}
}

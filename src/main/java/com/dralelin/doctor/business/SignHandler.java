/*
 * Publishes the sign response as a DetailResult on the default EventBus. On success it is parsed
 * from the raw text; on failure it is marked failed with a fixed network message.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.DetailResult;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class SignHandler extends TextHttpResponseHandler {
	final SignBusiness business;

	SignHandler(SignBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		DetailResult result=new DetailResult();
		result.setSuccess(false);
		// TrendChartHandler uses the same fixed message; the status code and body are not kept.
		result.setErrorMsg( "亲的网络有问题哦，去检查一下吧！" );
		EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		 EventBus.getDefault().post(new DetailResult(responseString));
	}
}

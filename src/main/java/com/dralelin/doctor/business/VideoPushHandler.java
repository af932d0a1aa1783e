/*
 * Receives the video push response and only prints it to standard output. Unlike the other
 * handlers it posts no EventBus event, so no subscriber learns the outcome.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class VideoPushHandler extends TextHttpResponseHandler {
	final VideoPushBusiness business;

	VideoPushHandler(VideoPushBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int errCode, Header[] heads, String responseString, Throwable throwable) {
		System.out.println("VideoPushBusiness-onFailure---" + responseString);
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		 System.out.println("VideoPushBusiness-onSuccess---" + responseString);
	}

}

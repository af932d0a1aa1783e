/*
 * Only prints the call log reply to standard output, on success and on failure alike. No event is
 * posted, so callers get no result notification.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class CallLogHandler extends TextHttpResponseHandler {
	final CallLogBusiness owner;

	CallLogHandler(CallLogBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
							  String responseString, Throwable throwable) {
		System.out.println("SaveCallLogBusiness-onFailure---" + responseString);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
						  String responseString) {
		System.out.println("SaveCallLogBusiness-onSuccess---" + responseString);
	}
}

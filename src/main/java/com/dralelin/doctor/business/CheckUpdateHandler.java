/*
 * Publishes the version check result on the default EventBus as a VersionUpdate. On success it is
 * built from the response text; on failure it is flagged unsuccessful.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.VersionUpdate;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CheckUpdateHandler extends TextHttpResponseHandler {
	final CheckUpdateBusiness business;

	CheckUpdateHandler(CheckUpdateBusiness business) {
		super();
		this.business = business;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// No response text is passed here: the event comes from the no-arg constructor, and only
		// setSuccess(false) marks it.
		VersionUpdate message = new VersionUpdate();
		message.setSuccess(false);
		EventBus.getDefault().post(message);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(CheckUpdateBusiness.TAG, responseString);
		EventBus.getDefault().post(new VersionUpdate(responseString));
	}
}

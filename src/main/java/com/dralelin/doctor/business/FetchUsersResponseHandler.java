/*
 * Turns the manage-user reply into a UserStatsResult event. On failure it posts one built with
 * false. On success it logs the text under FetchUsersRequest.TAG and posts what
 * UserStatsResult.parse returns.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.UserStatsResult;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class FetchUsersResponseHandler extends TextHttpResponseHandler {
	final FetchUsersRequest owner;

	FetchUsersResponseHandler(FetchUsersRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {

		// The event is posted before the stack trace is printed, so subscribers learn of the
		// failure first.
		EventBus.getDefault().post(new UserStatsResult(false));
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {

		LogUtil.log(FetchUsersRequest.TAG, responseString);
		EventBus.getDefault().post(UserStatsResult.parse(responseString));
	}

}

package com.dralelin.doctor.search;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.UserListResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

/**
 * Every search reply, a failure too, is posted as a UserListResult, even one from the labels endpoint.
 */
class SearchHandler extends TextHttpResponseHandler {
	final SearchBusiness owner;

	SearchHandler(SearchBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		UserListResult userResult = new UserListResult();
		userResult.setType(UserListResult.MODE_SEARCH);
		EventBus.getDefault().post(userResult);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		System.out.println("hyl--control_search" + responseString);
		// MODE_SEARCH and 0 are passed as fixed arguments for every search reply.
		EventBus.getDefault().post(new UserListResult(responseString, UserListResult.MODE_SEARCH, 0));
	}
}

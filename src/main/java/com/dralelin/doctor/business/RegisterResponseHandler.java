package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.model.LoginResult;

import org.apache.http.Header;
import org.json.JSONException;

import de.greenrobot.event.EventBus;

class RegisterResponseHandler extends TextHttpResponseHandler {
	final RegisterRequest owner;

	RegisterResponseHandler(RegisterRequest owner) {
		this.owner = owner;
	}

	/**
	 * Nothing is posted on failure, so a subscriber waiting for a LoginResult gets no event at
	 * all.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {

		LoginResult result;
		System.out.println("-----------xy"+responseString);
		// If the body is not valid JSON, the exception is only printed and no event is posted.
		try {
			result = new LoginResult().fromJson(responseString);
			EventBus.getDefault().post(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}

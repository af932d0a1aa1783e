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
	 * A failed LoginResult with a network error message is posted on failure, so a subscriber
	 * waiting for a LoginResult still gets an event.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LoginResult result = new LoginResult();
		result.setErrorCode("");
		result.setErrorMsg("网络异常，请检测网络设置!");
		EventBus.getDefault().post(result);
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

/*
 * Reports the save-information reply as an AuthResult on the default EventBus: the parsed body on
 * success, or a result holding a fixed error message on failure.
 */
package com.dralelin.doctor.account;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.AuthResult;

import org.apache.http.Header;
import org.json.JSONException;

import de.greenrobot.event.EventBus;

class SaveInfoHandler extends TextHttpResponseHandler {
	final SaveInfoBusiness owner;

	SaveInfoHandler(SaveInfoBusiness owner) {
		this.owner = owner;
	}

	/**
	 * A failure posts an unsuccessful AuthResult with the network message.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		AuthResult result = new AuthResult();
		result.setErrorMsg("网络异常，请检测网络设置!");
		EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		System.out.println("--------x" + responseString);
		try {
			// Parsing uses the static AuthResult.parse; a JSONException is printed and swallowed,
			// so nothing is posted for that reply.
			EventBus.getDefault().post(AuthResult.parse(responseString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

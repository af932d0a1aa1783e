/*
 * Turns the check-code reply into an AuthCodeResult posted on the default EventBus. A failed
 * request posts an unsuccessful result carrying the server_error string, and a successful one
 * posts the parsed reply.
 */
package com.dralelin.doctor.account;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthCodeResult;

import org.apache.http.Header;
import org.json.JSONException;

import de.greenrobot.event.EventBus;

class CheckCodeHandler extends TextHttpResponseHandler {
	final CheckCodeBusiness owner;
	/**
	 * Held so onFailure can load the localized error message.
	 */
	final Context context;

	CheckCodeHandler(CheckCodeBusiness owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
							  Throwable throwable) {
		AuthCodeResult result = new AuthCodeResult();
		result.setSuccess(false);
		result.setErrorMsg(context.getString(R.string.server_error));
		EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		System.out.println("-----xy"+responseString);

		try {
			// A JSONException from parsing is printed and swallowed, so no event reaches
			// subscribers for that reply.
			EventBus.getDefault().post(new AuthCodeResult().parse(responseString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

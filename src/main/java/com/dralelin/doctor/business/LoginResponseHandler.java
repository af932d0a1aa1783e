/*
 * Turns the login reply into a DoctorLogin event on the default EventBus. It tags the event with
 * the request's type through setStatus, so subscribers can tell plain login from
 * account-management login.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.DoctorLogin;

import org.apache.http.Header;
import org.json.JSONException;

import de.greenrobot.event.EventBus;

class LoginResponseHandler extends TextHttpResponseHandler {
	final LoginRequest request;
	final Context context;

	LoginResponseHandler(LoginRequest request, Context context) {
		this.request = request;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		DoctorLogin result = new DoctorLogin();
		result.setSuccess(false);
		// The error text is read from resources through the stored context.
		result.setErrorMsg(context.getResources().getString(R.string.check_net));
		result.setStatus(request.type);
		System.out.println("LoginBusiness-onFailure-------xy" + responseString);
		EventBus.getDefault().post(result);
	}

	@SuppressWarnings("static-access")
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {

		DoctorLogin result;
		System.out.println("LoginBusiness-onSuccess-------xy" + responseString);
		try {

			// fromJsonAndSave returns the parsed DoctorLogin. On JSONException the trace is
			// printed and no event is posted, so a subscriber waiting for the login gets nothing
			// for that reply.
			result = new DoctorLogin().fromJsonAndSave(responseString);
			result.setStatus(request.type);
			EventBus.getDefault().post(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}

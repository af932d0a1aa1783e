/*
 * Turns the control list reply into a UserListResult and posts it on the default EventBus, so
 * subscribers get an event on both success and failure.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.UserListResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class ControlListResponseHandler extends TextHttpResponseHandler {
	final ControlListRequest request;
	final Context context;

	ControlListResponseHandler(ControlListRequest request, Context context) {
		this.request = request;
		this.context = context;
	}

	/**
	 * The failure event gets MODE_PATIENT_LIST through setType, and no request type. The
	 * server-busy string, read from resources through the stored context, travels in the user name
	 * field.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		UserListResult result = new UserListResult();
		result.setSuccess(false);
		result.setUserName(context.getResources().getString(R.string.server_busy));
		result.setType(UserListResult.MODE_PATIENT_LIST);

		EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// The raw reply is printed to standard output before it is handed to the UserListResult
		// constructor.
		System.out.println("hyl--control_main" + responseString);
		// The mode is always MODE_PATIENT_LIST, and the request type is passed along to tell callers
		// apart.
		EventBus.getDefault().post(new UserListResult(responseString,UserListResult.MODE_PATIENT_LIST,request.type));
	}

}

/*
 * Turns each reply to an AddressRequest into an event on the default EventBus, choosing the event
 * class by the request's type. Type 0 gives AddressListResult, type 3 gives AddressResult, and
 * types 1, 2 and 4 give a StringDataResult with index 5, 6 and 7. On failure it posts the same
 * class and index, marked unsuccessful with the server-busy text, so a subscriber handles both
 * outcomes in one place.
 */
package com.dralelin.doctor.request.booking;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.AddressResult;
import com.dralelin.doctor.event.StringDataResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class AddressResponseHandler extends TextHttpResponseHandler {
	final AddressRequest request;
	final Context context;

	AddressResponseHandler(AddressRequest request, Context context) {
		this.request = request;
		this.context = context;
	}

	/**
	 * Each branch mirrors the matching onSuccess branch. Keeping the index pairs equal (type 1 to
	 * 5, 2 to 6, 4 to 7) is what lets subscribers match a failure to its request.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		System.out.println(request.type + "hyl--BookingBusiness--error-" + responseString);
		if (request.type == 0) {
			AddressListResult result = new AddressListResult();
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));

			EventBus.getDefault().post(result);
		} else if (request.type == 1) {
			// Index 5 matches the save success event, so a subscriber filtering on index 5
			// will see this failure.
			StringDataResult result = new StringDataResult();
			result.setIndex(5);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));

			EventBus.getDefault().post(result);
		} else if (request.type == 3) {
			AddressResult result = new AddressResult();
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));

			EventBus.getDefault().post(result);
		} else if (request.type == 2) {
			// The type 2 failure uses index 6, the same as the type 2 success event.
			StringDataResult result = new StringDataResult();
			result.setIndex(6);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));

			EventBus.getDefault().post(result);
		} else if (request.type == 4) {
			// The type 4 failure uses index 7, matching the success event for type 4.
			StringDataResult result = new StringDataResult();
			result.setIndex(7);
			result.setSuccess(false);
			result.setErrorMsg(context.getResources().getString(R.string.server_busy));

			EventBus.getDefault().post(result);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// The type is printed ahead of the raw reply; for example, type 3 prints
		// "3hyl--order_main" followed by the text.
		System.out.println(request.type + "hyl--order_main" + responseString);
		if (request.type == 0) {
			EventBus.getDefault().post(new AddressListResult(responseString));
		} else if (request.type == 1) {
			EventBus.getDefault().post(new StringDataResult(responseString, 5));
		} else if (request.type == 3) {
			EventBus.getDefault().post(new AddressResult(responseString));
		} else if (request.type == 2) {
			EventBus.getDefault().post(new StringDataResult(responseString, 6));
		} else if (request.type == 4) {
			EventBus.getDefault().post(new StringDataResult(responseString, 7));
		}

	}

}

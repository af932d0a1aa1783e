/*
 * Publishes the hospital item query outcome as a HospitalListResult on the default EventBus. On
 * failure it is built with false, on success from the raw response text. Both paths also print the
 * response body to standard output.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.HospitalListResult;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class QueryHospitalItemsHandler extends TextHttpResponseHandler {
	final QueryHospitalItemsBusiness business;

	QueryHospitalItemsHandler(QueryHospitalItemsBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int errCode, Header[] heads, String responseString, Throwable throwable) {
		System.out.println("QueryHospitalItemsBusiness-onFailure---" + responseString);
		 EventBus.getDefault().post(new HospitalListResult(false));
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		 System.out.println("QueryHospitalItemsBusiness-onSuccess---" + responseString);
		EventBus.getDefault().post(new HospitalListResult(responseString));
	}

}

/*
 * Converts the chat image response into a UserProfile event on the default EventBus. On both paths
 * the event is tagged with the business's type, so each event carries the type the request was
 * made with.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.UserProfile;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class ChatImageHandler extends TextHttpResponseHandler {
	final ChatImageBusiness business;

	ChatImageHandler(ChatImageBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		System.out.println("ChatImageBusiness-onFailure---" + responseString);
		// Failure builds a UserProfile with false and the same type; the response body is only
		// printed.
		EventBus.getDefault().post(new UserProfile(false,business.type));
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		 System.out.println("ChatImageBusiness-onSuccess---" + responseString);
		 EventBus.getDefault().post(UserProfile.parse(responseString,business.type));
	}

}

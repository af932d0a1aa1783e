/*
 * Posts a TemplateListResult for each reply to a SuggestionRequest. On success it is
 * TemplateListResult.parse of the text; on failure it is one built with false.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.TemplateListResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class SuggestionResponseHandler extends TextHttpResponseHandler {
	final SuggestionRequest owner;

	SuggestionResponseHandler(SuggestionRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// The event is posted before the stack trace is printed, so subscribers learn of the
		// failure even though no reply text is used.
		EventBus.getDefault().post(new TemplateListResult(false));
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {

		System.out.println("hbh========="+responseString);
		EventBus.getDefault().post(TemplateListResult.parse(responseString));
	}

}

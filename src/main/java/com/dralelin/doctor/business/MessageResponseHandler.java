/*
 * Posts a PageListResult for each reply to a HistoryBusiness request. On success the event is
 * built from the text and the owner's type. On failure it is marked unsuccessful with a fixed
 * network-error message.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.PageListResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class MessageResponseHandler extends TextHttpResponseHandler {
	final HistoryBusiness owner;
	
	MessageResponseHandler(HistoryBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// The failure event carries no type, unlike the success event, which takes owner.type.
		PageListResult result = new PageListResult();
		result.setSuccess(false);
		result.setErrorMsg("亲的网络有问题哦，去检查一下吧！");
        EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		System.out.println("hyl-----"+responseString);
		
		EventBus.getDefault().post(new PageListResult(responseString,owner.type));
		
	}
	
	
	
}

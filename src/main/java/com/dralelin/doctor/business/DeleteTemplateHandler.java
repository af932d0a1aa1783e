/*
 * Receives the delete-template response for a DeleteTemplateBusiness and reports it on the default
 * EventBus; the business reference is stored, but neither callback reads it.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.model.BasicResult;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Posts a BasicResult on both paths; the failure path builds it with false.
 */
class DeleteTemplateHandler extends TextHttpResponseHandler {
	final DeleteTemplateBusiness business;

	DeleteTemplateHandler(DeleteTemplateBusiness business) {
		super();
		this.business = business;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		BasicResult message = new BasicResult(false);
		EventBus.getDefault().post(message);
		// The status code and response body are dropped; only the throwable's stack trace is
		// printed.
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(DeleteTemplateBusiness.TAG, responseString);
		// Success logs the raw text under the business TAG before parsing it with
		// BasicResult.parse.
		EventBus.getDefault().post(BasicResult.parse(responseString));
	}
}

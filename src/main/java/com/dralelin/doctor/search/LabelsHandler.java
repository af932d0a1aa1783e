/*
 * Posts the labels reply on the default EventBus as an ExceptionListResult. On success it is built
 * straight from the reply text; on failure it is marked unsuccessful with a fixed message.
 */
package com.dralelin.doctor.search;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.ExceptionListResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class LabelsHandler extends TextHttpResponseHandler {
	final LabelsBusiness owner;

	LabelsHandler(LabelsBusiness owner) {
		this.owner = owner;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		ExceptionListResult exceptionResult = new ExceptionListResult();
		exceptionResult.setSuccess(false);
		exceptionResult.setErrorMsg("获取标签失败");
		EventBus.getDefault().post(exceptionResult);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// The constructor takes the raw text and throws no checked exception, so no try block is
		// needed here.
		EventBus.getDefault().post(new ExceptionListResult(responseString));
	}
}

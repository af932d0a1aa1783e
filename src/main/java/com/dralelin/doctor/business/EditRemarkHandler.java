/*
 * Reports the remark edit on the default EventBus as a SimpleResult. On success it is built from
 * the response plus the business's remark; on failure it is marked failed with a fixed message.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.SimpleResult;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class EditRemarkHandler extends TextHttpResponseHandler {
	final EditRemarkBusiness business;

	EditRemarkHandler(EditRemarkBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		SimpleResult result = new SimpleResult();
		result.setSuccess(false);
		// The fixed text stands in place of any server detail, since responseString and throwable
		// are ignored.
		result.setErrorMsg("修改备注失败");
		EventBus.getDefault().post(result);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		EventBus.getDefault().post(new SimpleResult(responseString, business.remark));
	}
}

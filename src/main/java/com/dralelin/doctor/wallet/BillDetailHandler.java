/*
 * Posts the bill-detail reply as a BillListResult on the default EventBus. It is parsed from the
 * body on success; on failure it is built with false, then the stack trace is printed.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.model.BillListResult;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class BillDetailHandler extends TextHttpResponseHandler{
	final BillDetailBusiness owner;
	
	BillDetailHandler(BillDetailBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		EventBus.getDefault().post(new BillListResult(false));
		throwable.printStackTrace();
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		LogUtil.log(BillDetailBusiness.TAG, responseString);
		// BillListResult.parse throws no checked exception, so no try block is needed here.
		EventBus.getDefault().post(BillListResult.parse(responseString));
	}

}

/*
 * Sends an edited remark. execute resolves edit_remark_request and sends the params with an
 * EditRemarkHandler, which reads the remark field back once the call succeeds.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class EditRemarkBusiness extends BaseBusiness {

	/**
	 * Not added to the request here; the handler passes it into the SimpleResult on success.
	 */
	String remark;

	public EditRemarkBusiness(RequestParams params, String remark) {
		super(params);
		this.remark = remark;
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context, R.string.edit_remark_request);
		NetworkUtil.request(context, requestUrl, params, new EditRemarkHandler(EditRemarkBusiness.this));
	}

}

/*
 * Sends the delete-template request. execute resolves the del_template URL and hands the params to
 * NetworkUtil.request with a DeleteTemplateHandler that reports the result.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class DeleteTemplateBusiness extends BaseBusiness {
	/**
	 * Tag that DeleteTemplateHandler uses to log the raw response body.
	 */
	static final String TAG = DeleteTemplateBusiness.class.getCanonicalName();

	public DeleteTemplateBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context, R.string.del_template);
		NetworkUtil.request(context, requestUrl, params, new DeleteTemplateHandler(DeleteTemplateBusiness.this));
	}
}

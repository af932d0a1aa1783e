/*
 * Sends the add-template request. execute resolves the URL from the add_template string resource
 * and hands the inherited params and a new AddTemplateHandler to NetworkUtil.request, and that
 * handler then receives the response.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class AddTemplateBusiness extends BaseBusiness {
	/**
	 * Tag that AddTemplateHandler uses when it logs the raw response.
	 */
	static final String TAG = AddTemplateBusiness.class.getCanonicalName();

	public AddTemplateBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context, R.string.add_template);
		NetworkUtil.request(context, requestUrl, params, new AddTemplateHandler(
				AddTemplateBusiness.this));
	}
}

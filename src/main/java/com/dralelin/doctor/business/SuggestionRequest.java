/*
 * Posts the params to the fetch_suggestion endpoint for the quick-reply template list.
 * SuggestionResponseHandler turns the reply into a TemplateListResult event.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * 快捷回复模板列表
 * 
 */
public class SuggestionRequest extends BaseRequest {
	private static final String TAG = SuggestionRequest.class
			.getCanonicalName();

	public SuggestionRequest(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		// No UiHelper.prepare call and no headers come before this post.
		NetworkUtil.post(context, UiHelper.getUrl(context,
				R.string.fetch_suggestion), this.params,
				new SuggestionResponseHandler(this));
	}
}

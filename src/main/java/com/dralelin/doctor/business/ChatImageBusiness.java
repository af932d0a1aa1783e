/*
 * Requests chat image data. execute resolves get_chat_image, calls UiHelper.prepare, then sends
 * the params with a ChatImageHandler that reads the type field back when it builds its event.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class ChatImageBusiness extends BaseBusiness {
	/**
	 * Not added to the request here; ChatImageHandler only copies it into the UserProfile events.
	 */
	int type;

	public ChatImageBusiness(RequestParams params,int type) {
		super(params);
		this.type=type;
	}

	@Override
	public void execute(Context context) {
		String requestUrl = UiHelper.getUrl(context,R.string.get_chat_image);
		UiHelper.prepare(context);
		NetworkUtil.request(context, requestUrl, params, new ChatImageHandler(ChatImageBusiness.this));
	}
}

/*
 * Posts the params to the main control list endpoint after adding AID and CID headers to
 * NetworkUtil's client. ControlListResponseHandler turns the reply into a UserListResult that
 * carries this request's type.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.AppInfo;
import com.dralelin.doctor.util.UiHelper;

/**
 * 主页用户账户列表请求
 * 
 */
public class ControlListRequest extends BaseRequest {
	/**
	 * Defaults to 0. Only ControlListResponseHandler's onSuccess reads it, to pass it into the
	 * event.
	 */
	int type = 0;

	public ControlListRequest(RequestParams params, int type) {
		super(params);
		this.type = type;
	}

	@Override
	public void execute(Context context) {
		UiHelper.prepare(context);
		NetworkUtil.getClient().addHeader("AID", "2");
		NetworkUtil.getClient().addHeader("CID", AppInfo.getChannelId(context));
		NetworkUtil.post(context, UiHelper.getUrl(context,
				R.string.main_controll_list_request), this.params,
				new ControlListResponseHandler(this, context));
	}
}

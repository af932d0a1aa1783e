/*
 * Sends the login params to the login endpoint after setting AID, CID and VER headers on
 * NetworkUtil's client. LoginResponseHandler posts a DoctorLogin whose status is this request's
 * type.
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
 * 登陆
 * 
 */
public class LoginRequest extends BaseRequest {
	/**
	 * Stays 0 for plain user login. The two-argument constructor sets it for account-management
	 * login.
	 */
	int type = 0;

	/**
	 * 用户登陆
	 * 
	 * @param params
	 */
	public LoginRequest(RequestParams params) {
		super(params);

	}

	/**
	 * 用户账号管理登陆
	 * 
	 * @param params
	 * @param type
	 */
	public LoginRequest(RequestParams params, int type) {
		super(params);
		this.type = type;
	}

	@Override
	public void execute(Context context) {
		NetworkUtil.getClient().addHeader("AID", "2");
		NetworkUtil.getClient().addHeader("CID", AppInfo.getChannelId(context));
		// VER carries the app version code as text; for example, version code 12 is sent as "12".
		NetworkUtil.getClient().addHeader("VER",
				String.valueOf(AppInfo.getVersionCode(context)));
		NetworkUtil.post(context, UiHelper.getUrl(context,
				R.string.login_request), this.params,
				new LoginResponseHandler(this, context));
	}
}

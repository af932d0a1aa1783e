/*
 * Posts the filter params to the fetch_manage_user endpoint and leaves the reply to
 * FetchUsersResponseHandler, which posts a UserStatsResult.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * 筛选管理用户列表
 * 
 */
public class FetchUsersRequest extends BaseRequest {
	/**
	 * FetchUsersResponseHandler uses this as the log tag for the raw reply text.
	 */
	static final String TAG = FetchUsersRequest.class.getCanonicalName();

	public FetchUsersRequest(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		NetworkUtil.post(context, UiHelper.getUrl(context,
				R.string.fetch_manage_user), this.params,
				new FetchUsersResponseHandler(this));
	}
}

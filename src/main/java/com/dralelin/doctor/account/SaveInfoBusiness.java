/*
 * Sends the save-information request. execute looks up the address from the save_information
 * resource and hands params to NetworkUtil with a SaveInfoHandler; unlike the check-code request,
 * UiHelper.prepare is not called first.
 */
package com.dralelin.doctor.account;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class SaveInfoBusiness extends BaseBusiness {
	
	public SaveInfoBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String label = UiHelper.getUrl(context, R.string.save_information);
		NetworkUtil.request(context, label, params, new SaveInfoHandler(this));
	}

}

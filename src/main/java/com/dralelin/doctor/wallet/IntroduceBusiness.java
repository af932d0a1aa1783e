/*
 * Saves the introduction text. execute looks up the api_save_introduce address, calls
 * UiHelper.prepare and sends params with an IntroduceHandler.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class IntroduceBusiness extends BaseBusiness {
	
	static final String TAG = IntroduceBusiness.class.getCanonicalName();
	/**
	 * Kept so IntroduceHandler can copy it into UserInfo once the server accepts the save; it is
	 * not added to params here.
	 */
	String introduce;
	public IntroduceBusiness(RequestParams params, String introduce) {
		super(params);
		this.introduce = introduce;
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.api_save_introduce);

        UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new IntroduceHandler(this));
	}

}

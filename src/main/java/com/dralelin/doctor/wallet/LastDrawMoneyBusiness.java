/*
 * Looks up the findLastDrawMoneyInfo address, runs UiHelper.prepare, and sends params with a
 * LastDrawMoneyHandler that posts a BankAccountInfo on the default EventBus.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * Fetches the latest withdrawal details, calling prepare before sending.
 */
public class LastDrawMoneyBusiness extends BaseBusiness {
	
	/**
	 * Package-visible so LastDrawMoneyHandler can log replies under this tag.
	 */
	static final String TAG = LastDrawMoneyBusiness.class.getCanonicalName();

	public LastDrawMoneyBusiness(RequestParams params) {
		super(params);
		
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.findLastDrawMoneyInfo);

        UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new LastDrawMoneyHandler(this));
	}

}

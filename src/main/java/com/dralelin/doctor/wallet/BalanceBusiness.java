/*
 * Looks up the get_user_center_balance address, runs UiHelper.prepare, and sends params with a
 * BalanceHandler that posts a WalletResult on the default EventBus.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * Fetches the wallet balance, calling prepare before sending.
 */
public class BalanceBusiness extends BaseBusiness {
	
	/**
	 * Package-visible so BalanceHandler can log replies under the same tag.
	 */
	static final String TAG = BalanceBusiness.class.getCanonicalName();

	public BalanceBusiness(RequestParams params) {
		super(params);
		
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.get_user_center_balance);

        UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new BalanceHandler(this));
	}

}

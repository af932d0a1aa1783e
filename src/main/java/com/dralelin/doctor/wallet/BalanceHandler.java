/*
 * Converts the balance reply into a WalletResult event. Success logs the body under
 * BalanceBusiness.TAG and posts a result built from the text; failure prints the throwable and
 * posts a result marked unsuccessful.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class BalanceHandler extends TextHttpResponseHandler{
	final BalanceBusiness owner;
	
	BalanceHandler(BalanceBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		WalletResult walletResult = new WalletResult();
		// No error message is set, so subscribers see only the failed flag.
		walletResult.setSuccess(false);
		EventBus.getDefault().post(walletResult);
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		LogUtil.log(BalanceBusiness.TAG, responseString);
		EventBus.getDefault().post(new WalletResult(responseString));
	}

}

/*
 * Turns the latest-withdrawal reply into a BankAccountInfo event. Success logs the body under
 * LastDrawMoneyBusiness.TAG and posts the parsed result; failure prints the throwable and posts a
 * BankAccountInfo built with false.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.BankAccountInfo;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class LastDrawMoneyHandler extends TextHttpResponseHandler{
	final LastDrawMoneyBusiness owner;
	
	LastDrawMoneyHandler(LastDrawMoneyBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		EventBus.getDefault().post(new BankAccountInfo(false));
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		LogUtil.log(LastDrawMoneyBusiness.TAG, responseString);
		EventBus.getDefault().post(BankAccountInfo.parse(responseString));
	}

}

/*
 * Turns the withdrawal reply into an ApiResult2 event. On success the body is logged under
 * DrawMoneyBusiness.TAG and parsed; on failure the throwable is printed and an ApiResult2 built
 * with false is posted.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.ApiResult2;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class DrawMoneyHandler extends TextHttpResponseHandler{
	final DrawMoneyBusiness owner;
	
	DrawMoneyHandler(DrawMoneyBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		EventBus.getDefault().post(new ApiResult2(false));
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		LogUtil.log(DrawMoneyBusiness.TAG, responseString);
		EventBus.getDefault().post(ApiResult2.parse(responseString));
	}

}

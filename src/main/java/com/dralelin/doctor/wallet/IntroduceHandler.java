/*
 * Reports the introduction save as an ApiResult event, and on an accepted save also stores the new
 * text in the UserInfo singleton. Failures print the throwable and post an ApiResult built with
 * false.
 */
package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.ApiResult;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class IntroduceHandler extends TextHttpResponseHandler{
	final IntroduceBusiness owner;
	
	IntroduceHandler(IntroduceBusiness owner) {
		this.owner = owner;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		throwable.printStackTrace();
		EventBus.getDefault().post(new ApiResult(false));
	
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(IntroduceBusiness.TAG, responseString);
		ApiResult apiResult = ApiResult.parse(responseString);
        // UserInfo changes only for error code "0", and before posting, so subscribers that read
        // UserInfo see the new text.
        if ("0".equals(apiResult.getErrorCode())){
            UserInfo.getInstance().setIntroduce(owner.introduce);

        }
		EventBus.getDefault().post(apiResult);
	}
}

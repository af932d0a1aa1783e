package com.dralelin.doctor.wallet;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.util.LogUtil;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

/**
 * Posts a SimpleResult2 tagged with the key so subscribers can tell which field the save was for.
 */
class NameImageHandler extends TextHttpResponseHandler {
	final NameImageBusiness owner;

	NameImageHandler(NameImageBusiness owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		LogUtil.log(NameImageBusiness.TAG, "onFailure:" + responseString);
		EventBus.getDefault().post(new SimpleResult2(false));
		throwable.printStackTrace();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(NameImageBusiness.TAG, "onSuccess:" + responseString);
		SimpleResult2 simpleResult = SimpleResult2.parse(responseString);
		// The key is attached before the error-code check, so failed replies carry it too.
		simpleResult.setExtraInfo(owner.key);
        // UserInfo is updated only when the error code is "0", and before posting. The head_pic
        // key stores headPic through setHeadPic, doct_name stores doctName through setDoctorName,
        // and any other key caches nothing.
        if ("0".equals(simpleResult.getErrorCode())){
            if ("head_pic".equals(owner.key)){
                UserInfo.getInstance().setHeadPic(owner.headPic);
            }
            else if ("doct_name".equals(owner.key)){
                UserInfo.getInstance().setDoctorName(owner.doctName);
            }

        }


			EventBus.getDefault().post(simpleResult);


	}
}

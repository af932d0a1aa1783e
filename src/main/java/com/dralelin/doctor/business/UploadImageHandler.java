/*
 * Turns one image upload into events on the default EventBus. Progress callbacks post IntRange
 * updates, failure posts a failed UploadResult, and success posts a parsed UploadResult, each
 * tagged with the business's uploadType. A JSONException while parsing is only printed, so no
 * success event follows.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.model.IntRange;
import com.dralelin.doctor.model.UploadResult;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONException;

class UploadImageHandler extends TextHttpResponseHandler {
	final UploadImageBusiness business;

	UploadImageHandler(UploadImageBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		throwable.printStackTrace();
		System.out.print("jxw--uploadimg:failure" + responseString);
		UploadResult msg = new UploadResult();
		// position carries uploadType, so the failure can be matched to the upload it belongs to.
		msg.setPosition(business.uploadType);
		msg.setSuccess(false);
		EventBus.getDefault().post(msg);
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		System.out.println("上传 Progress>>>>>" + bytesWritten + " / " + totalSize);
		IntRange range = new IntRange();
		range.setStart(bytesWritten);
		range.setEnd(totalSize);
		// Percentage done, computed in double: 512 of 2048 bytes gives 0.25 * 100 = 25. With
		// totalSize 0 the division gives NaN or Infinity, which the cast turns into 0 or
		// Integer.MAX_VALUE.
		range.setStep((int) (bytesWritten * 1.0 / totalSize * 100));
		// current holds uploadType, not a byte count.
		range.setCurrent(business.uploadType);
		EventBus.getDefault().post(range);
	}

	@Override
	public void onRetry(int retryNo) {
		super.onRetry(retryNo);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		LogUtil.log(UploadImageBusiness.TAG, responseString);
		try {
			// Parsing can throw JSONException; the catch below then only prints it, and no event
			// is posted.
			UploadResult result = UploadResult.parse(responseString,
					business.uploadType);
			// for upload type 0, keep the returned url in the user info
			if (business.uploadType == 0 && result.getErrorCode() == 0) {
				UserInfo.getInstance().setHeadPic(result.getUrl());
			}
			EventBus.getDefault().post(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Uploads an image. execute calls UiHelper.prepare, resolves the upload_image URL, and sends the
 * params with an UploadImageHandler that reads uploadType back for each event it posts.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class UploadImageBusiness extends BaseBusiness {
	static final String TAG = UploadImageBusiness.class.getCanonicalName();
	/**
	 * Echoed in the progress, failure and success events; the success path also checks it against
	 * 0.
	 */
	int uploadType = 0;

	public UploadImageBusiness(RequestParams params, int uploadType) {
		super(params);
		this.uploadType = uploadType;
	}

	@Override
	public void execute(Context context) {
		UiHelper.prepare(context);
		String requestUrl = UiHelper.getUrl(context, R.string.upload_image);
		NetworkUtil.request(context, requestUrl, params, new UploadImageHandler(UploadImageBusiness.this));
	}
}

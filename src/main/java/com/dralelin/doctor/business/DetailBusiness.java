/*
 * Fetches the detail record for one measurement kind. The type given at construction picks the
 * detail URL in execute, and DetailHandler switches on the same type to choose which result event
 * to post.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class DetailBusiness extends BaseBusiness {
	/**
	 * Selector shared with DetailHandler; values 1 to 9 have URLs here, and 1 and 4 map to the
	 * same one.
	 */
	int type = 0;

	public DetailBusiness(RequestParams params, int type) {
		super(params);
		this.type = type;
	}

	@Override
	public void execute(Context context) {
		String requestUrl = "";
		switch (this.type) {
			case 2:// 心率
				requestUrl = UiHelper.getUrl(context, R.string.heartrate_detail_request);
				break;
			case 3:
				requestUrl = UiHelper.getUrl(context, R.string.bloodoxygen_detail_request);
				break;
			case 5:
				requestUrl = UiHelper.getUrl(context, R.string.temperature_detail_request);
				break;
			// Types 4 and 1 fall through to the resoiratoryrate detail URL, and DetailHandler
			// likewise groups them into an EcgReport.
			case 4:
			case 1:
				requestUrl = UiHelper.getUrl(context, R.string.resoiratoryrate_detail_request);
				break;
			case 6:// 血压
				requestUrl = UiHelper.getUrl(context, R.string.bloodpressure_detail_request);
				break;
			case 7:// 尿液测试
				requestUrl = UiHelper.getUrl(context, R.string.urinalysis_detail_request);
				break;
			case 8:// 血糖
				requestUrl = UiHelper.getUrl(context, R.string.bloodglucose_detail_request);
				break;
			case 9:// 计步器
				requestUrl = UiHelper.getUrl(context, R.string.passometer_detail_request);
				break;
		}
		// A type with no case keeps the empty string, and it is still passed to
		// NetworkUtil.request.
		NetworkUtil.request(context, requestUrl, params, new DetailHandler(DetailBusiness.this));
	}
}

/*
 * Fetches the history list for one measurement kind. The type set at construction picks one of
 * nine history URLs, and the response goes to a MessageResponseHandler rather than to a handler of
 * its own.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class HistoryBusiness extends BaseBusiness{
	/**
	 * Selects the history URL; the constructor always overwrites the 0 default.
	 */
	int type = 0;

	public HistoryBusiness(RequestParams params, int type) {
		super(params);
		this.type = type;
	}

	@Override
	public void execute(Context context) {
		String requestUrl = "";
		// Mapping: 1 electro, 2 heartrate, 3 bloodoxygen, 4 resoiratoryrate, 5 temperature, 6
		// bloodpressure, 7 urinalysis, 8 glucometer and 9 passometer history URLs. Unlike
		// DetailBusiness, types 1 and 4 get separate URLs here.
		switch (this.type) {
			case 1:// 心电测试
				requestUrl = UiHelper.getUrl(context, R.string.electro_history_request);
				break;
			case 2:// 心率测试
				requestUrl = UiHelper.getUrl(context, R.string.heartrate_history_request);
				break;
			case 3:// 血氧测试
				requestUrl = UiHelper.getUrl(context, R.string.bloodoxygen_history_request);
				break;
			case 4:// 呼吸率测试
				requestUrl = UiHelper.getUrl(context, R.string.resoiratoryrate_history_request);
				break;
			case 5:// 体温测试
				requestUrl = UiHelper.getUrl(context, R.string.temperature_history_request);
				break;
			case 6:// 血压测试
				requestUrl = UiHelper.getUrl(context, R.string.bloodpressure_history_request);
				break;
			case 7:// 尿液测试
				requestUrl = UiHelper.getUrl(context, R.string.urinalysis_history_request);
				break;
			case 8:// 血糖测试
				requestUrl = UiHelper.getUrl(context, R.string.glucometer_history_request);
				break;
			case 9:// 计步器
				requestUrl = UiHelper.getUrl(context, R.string.passometer_history_request);
				break;
		}
		// Any other type leaves requestUrl empty, and the request is still sent.
		NetworkUtil.request(context, requestUrl, params, new MessageResponseHandler(HistoryBusiness.this));
	}
}

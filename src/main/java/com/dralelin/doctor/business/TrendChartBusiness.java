/*
 * Fetches trend chart data for one measurement kind. The type chosen at construction selects the
 * URL in execute, and TrendChartHandler passes the same type into the LaunchScoreResult it posts.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class TrendChartBusiness extends BaseBusiness {
	/**
	 * Selectors with URLs are 1 to 9 plus 1000; the constructor always overwrites the 0 default.
	 */
	int type = 0;

	public TrendChartBusiness(RequestParams params, int type) {
		super(params);
		this.type = type;
	}

	@Override
	public void execute(Context context) {
		String requestUrl = "";
		switch (this.type) {
		case 1:// 心电测试
			requestUrl = UiHelper.getUrl(context, R.string.electro_trendchart_request);
			break;
		case 2:// 心率测试
			requestUrl = UiHelper.getUrl(context, R.string.heartrate_trendchart_request);
			break;
		case 3:// 血氧测试
			requestUrl = UiHelper.getUrl(context, R.string.bloodoxygen_trendchart_request);
			break;
		case 4:// 呼吸率测试
			requestUrl = UiHelper.getUrl(context, R.string.resoiratoryrate_trendchart_request);
			break;
		case 5:// 体温测试
			requestUrl = UiHelper.getUrl(context, R.string.temperature_trendchart_request);
			break;
		// Type 6 fetches the distolic series, while the shrink series has its own type, 1000. Each
		// business holds one type, so getting both series takes two requests.
		case 6:// 血压测试
			requestUrl = UiHelper.getUrl(context, R.string.bloodpressure_distolic_trendchart_request);
			break;
		case 7:// 尿液测试
			requestUrl = UiHelper.getUrl(context, R.string.urinalysis_trendchart_request);
			break;
		case 8:// 血糖测试
			requestUrl = UiHelper.getUrl(context, R.string.glucometer_trendchart_request);
			break;
		case 9:// 计步器
			requestUrl = UiHelper.getUrl(context, R.string.passometer_trendchart_request);
			break;
		case 1000:// 血压收缩压曲线图
			requestUrl = UiHelper.getUrl(context, R.string.bloodpressure_shrink_trendchart_request);
			break;
		// Unlisted types, 0 included, keep the empty URL, and the request below is still sent.
		default:
			break;
		}
		NetworkUtil.request(context, requestUrl, params, new TrendChartHandler(TrendChartBusiness.this));
	}
}

/*
 * Turns a detail response into a typed event on the default EventBus. onSuccess switches on the
 * DetailBusiness type to pick the event class, building each one from the raw text. onFailure
 * posts a single network error event whatever the type.
 */
package com.dralelin.doctor.business;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.event.BloodPressureResult;
import com.dralelin.doctor.event.EcgRecordResult;
import com.dralelin.doctor.event.EcgReport;
import com.dralelin.doctor.event.GluResult;
import com.dralelin.doctor.event.HealthDataResult;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.OxygenResult;
import com.dralelin.doctor.event.TemperatureResult;
import com.dralelin.doctor.event.UrineTestResult;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class DetailHandler extends TextHttpResponseHandler {
	final DetailBusiness business;

	DetailHandler(DetailBusiness business) {
		super();
		this.business = business;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// The event is built with the constant 1 whatever the type, so nothing in it says which
		// detail request failed.
		EventBus.getDefault().post(new NetworkErrorMessage(1));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		System.out.println("kmt-----" + responseString);
		// Must stay in step with DetailBusiness.execute. For example, type 8 fetched the
		// bloodglucose detail URL and is answered here with a GluResult; a type with no case posts
		// nothing on success.
		switch (business.type) {
		case 2:// 心率
			EventBus.getDefault().post(new EcgRecordResult(responseString));
			break;
		case 3:
			EventBus.getDefault().post(new OxygenResult(responseString));
			break;
		case 1:
		case 4:
			// Types 1 and 4 share one event class, so the type is passed along to keep them apart.
			EventBus.getDefault().post(new EcgReport(responseString, business.type));
			break;
		case 5:
			EventBus.getDefault().post(new TemperatureResult(responseString));
			break;
		case 6:// 血压
			EventBus.getDefault().post(new BloodPressureResult(responseString));
			break;
		case 7:// 尿液测试
			EventBus.getDefault().post(new UrineTestResult(responseString));
			break;
		case 8:// 血糖
			EventBus.getDefault().post(new GluResult(responseString));
			break;
		case 9:// 计步器
			EventBus.getDefault().post(new HealthDataResult(responseString));
			break;
		}
	}
}

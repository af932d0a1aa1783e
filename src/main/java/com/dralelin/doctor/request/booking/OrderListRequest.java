/*
 * Maps a numeric type to one of eight order endpoints and posts the params there.
 * OrderResponseHandler reads the same type, plus extra for type 7, to choose and fill the event it
 * posts.
 */
package com.dralelin.doctor.request.booking;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * 预约列表请求
 * 
 */
public class OrderListRequest extends BaseRequest {
	int type;
	/**
	 * Only type 7 uses it: the handler copies it into DisabledListResult as the page index. It
	 * stays 0 unless the three-argument constructor sets it.
	 */
	int extra = 0;

	/** type 决定请求的接口 */
	public OrderListRequest(RequestParams params, int type) {
		super(params);
		this.type = type;
	}
	

	public OrderListRequest(RequestParams params, int type, int extra) {
		super(params);
		this.type = type;
		this.extra = extra;
	}


	@Override
	public void execute(Context context) {
		UiHelper.prepare(context);
		String url = "";
		
		// Types 0, 1 and 2 share one list endpoint. The handler passes the type into
		// OrderListResult so subscribers can tell the three lists apart.
		if( type==0 || type==1 || type==2) {
			url = UiHelper.getUrl(context, R.string.order_list_req);
		} else if( type == 3) {
			url = UiHelper.getUrl(context, R.string.order_detail_req);
		}else if( type == 4) {
			url = UiHelper.getUrl(context, R.string.order_updatestatus_req);
		}else if(type == 5) {
			url = UiHelper.getUrl(context, R.string.order_getConsultPrice_req);
		}else if(type == 6) {
			url = UiHelper.getUrl(context, R.string.order_updateConsultPrice_req);
		}else if(type == 7) {
			url = UiHelper.getUrl(context, R.string.order_getbookingschedule_req);
		}else if(type == 8) {
			url = UiHelper.getUrl(context, R.string.order_updatebookingschedulelist_req);
		}else if(type == 9) {
			url = UiHelper.getUrl(context, R.string.order_updateScheduleIsDisable_req);
		}
		
		NetworkUtil.post(context, url, this.params,
				new OrderResponseHandler(this,context));
	}
}

/*
 * Picks one of five address endpoints by the type given at construction and posts the params
 * there. AddressResponseHandler reads the same type to choose which event to post.
 */
package com.dralelin.doctor.request.booking;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseRequest;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * 地址请求
 * 
 */
public class AddressRequest extends BaseRequest {
	/**
	 * Besides the documented 0, 1 and 2, type 3 uses get_common_used_address and type 4 uses
	 * delete_consult_address.
	 */
	int type;
	private int extra = 0;

	/**
	 * 0 获取地址列表，1，保存 地址到服务器 2 更新
	 * 
	 * @param params
	 * @param type
	 */
	public AddressRequest(RequestParams params, int type) {
		super(params);
		this.type = type;
	}

	@Override
	public void execute(Context context) {
		UiHelper.prepare(context);
		String url = "";

		// The checks run in the order 0, 1, 3, 2, 4. The order does not change the result, since
		// each branch tests a distinct value.
		if (type == 0) {
			url = UiHelper.getUrl(context, R.string.book_getplacelist_req);
		} else if (type == 1) {
			url = UiHelper.getUrl(context, R.string.save_consult_address);
		} else if (type == 3) {
			url = UiHelper.getUrl(context, R.string.get_common_used_address);
		} else if (type == 2) {
			url = UiHelper.getUrl(context, R.string.book_upatecommonplace_req);
		} else if (type == 4) {
			url = UiHelper.getUrl(context, R.string.delete_consult_address);
		}

		NetworkUtil.post(context, url, this.params, new AddressResponseHandler(this, context));
	}
}

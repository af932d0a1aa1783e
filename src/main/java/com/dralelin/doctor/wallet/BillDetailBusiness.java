/*
 * Requests bill details. execute looks up the get_bill_detail address and sends params through
 * NetworkUtil with a BillDetailHandler; no prepare call is made first.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class BillDetailBusiness extends BaseBusiness {
	
	/**
	 * Shared with BillDetailHandler for logging replies.
	 */
	static final String TAG = BillDetailBusiness.class.getCanonicalName();

	public BillDetailBusiness(RequestParams params) {
		super(params);
		
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.get_bill_detail);
		NetworkUtil.request(context, label, params, new BillDetailHandler(this));
	}

}

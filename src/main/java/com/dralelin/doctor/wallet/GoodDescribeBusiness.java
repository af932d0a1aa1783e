/*
 * Looks up the saveGoodDescribe address, runs UiHelper.prepare, and sends params with a
 * GoodDescribeHandler that reports a StatusResult on the default EventBus.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * Saves the good-describe text, calling prepare before sending.
 */
public class GoodDescribeBusiness extends BaseBusiness {
	
	/**
	 * Package-visible so GoodDescribeHandler can log replies under this tag.
	 */
	static final String TAG = GoodDescribeBusiness.class.getCanonicalName();

	public GoodDescribeBusiness(RequestParams params) {
		super(params);
		
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.saveGoodDescribe);

        UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new GoodDescribeHandler(this));
	}

}

/*
 * Looks up the draw_money address, runs UiHelper.prepare, then sends params with a
 * DrawMoneyHandler that posts an ApiResult2 on the default EventBus.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * Submits a withdrawal request, calling prepare before sending.
 */
public class DrawMoneyBusiness extends BaseBusiness {
	
	/**
	 * Package-visible so DrawMoneyHandler logs replies under this tag.
	 */
	static final String TAG = DrawMoneyBusiness.class.getCanonicalName();

	public DrawMoneyBusiness(RequestParams params) {
		super(params);
		
	}

	@Override
	public void execute(Context context) {
		
		String label = UiHelper.getUrl(context, R.string.draw_money);

        UiHelper.prepare(context);
		NetworkUtil.request(context, label, params, new DrawMoneyHandler(this));
	}

}

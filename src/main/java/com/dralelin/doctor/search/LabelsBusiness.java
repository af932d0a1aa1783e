/*
 * Fetches search labels. execute reads the address from the search_getlabels_request resource and
 * sends params through NetworkUtil, and a LabelsHandler posts the outcome; prepare is not called.
 */
package com.dralelin.doctor.search;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class LabelsBusiness extends BaseBusiness {

	public LabelsBusiness(RequestParams params) {
		super(params);
	}

	@Override
	public void execute(Context context) {
		String label = UiHelper.getUrl(context, R.string.search_getlabels_request);
		NetworkUtil.request(context, label, params, new LabelsHandler(this));
	}

}

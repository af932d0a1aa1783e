/*
 * Sends a search request whose address depends on the mode given at construction. MODE_USERS picks
 * search_users_request and MODE_LABELS picks search_labels_request, and SearchHandler receives the
 * reply.
 */
package com.dralelin.doctor.search;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class SearchBusiness extends BaseBusiness {
	public static int MODE_USERS = 0;
	public static int MODE_LABELS = 1;
	private int mode = MODE_USERS;

	public SearchBusiness(RequestParams params, int mode) {
		super(params);
		this.mode = mode;
	}

	@Override
	public void execute(Context context) {
		// Any other mode leaves the address as this empty string, and the request is still sent
		// with it.
		String label = "";
		if (mode == MODE_USERS) {
			label = UiHelper.getUrl(context, R.string.search_users_request);
		} else if (mode == MODE_LABELS) {
			label = UiHelper.getUrl(context, R.string.search_labels_request);
		}

		NetworkUtil.request(context, label, params, new SearchHandler(this));
	}

}

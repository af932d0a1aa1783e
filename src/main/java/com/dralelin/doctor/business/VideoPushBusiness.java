/*
 * Sends the video_apns_push request. execute resolves that URL, calls UiHelper.prepare, then sends
 * the params with a VideoPushHandler that only prints the response.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class VideoPushBusiness extends BaseBusiness{

	public VideoPushBusiness(RequestParams params) {
        super(params);
    }

    @Override
    public void execute(Context context) {
        String requestUrl = UiHelper.getUrl(context,R.string.video_apns_push);
        // As in QueryHospitalItemsBusiness, prepare runs after the URL lookup.
        UiHelper.prepare(context);
        NetworkUtil.request(context, requestUrl, params, new VideoPushHandler(VideoPushBusiness.this));
    }
}

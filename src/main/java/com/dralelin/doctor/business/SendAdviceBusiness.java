/*
 * Sends the advice request. execute resolves the send_advice URL and passes the params with a
 * SendAdviceHandler, which logs under TAG and posts an ApiResponse for success or failure.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class SendAdviceBusiness extends BaseBusiness {
    /**
     * Shared with SendAdviceHandler, which logs both the failure status and the success response
     * under it.
     */
    static final String TAG = SendAdviceBusiness.class.getCanonicalName();

    public SendAdviceBusiness(RequestParams params) {
        super(params);
    }

    @Override
    public void execute(Context context) {
        String requestUrl = UiHelper.getUrl(context, R.string.send_advice);
        NetworkUtil.request(context, requestUrl, params, new SendAdviceHandler(SendAdviceBusiness.this));
    }
}

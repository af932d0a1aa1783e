/*
 * Requests the hospital item list. execute resolves query_hospital_item, calls UiHelper.prepare,
 * and sends the params with a QueryHospitalItemsHandler that posts a HospitalListResult on either
 * outcome.
 */
package com.dralelin.doctor.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

public class QueryHospitalItemsBusiness extends BaseBusiness{

	public QueryHospitalItemsBusiness(RequestParams params) {
        super(params);
    }

    @Override
    public void execute(Context context) {
        String requestUrl = UiHelper.getUrl(context,R.string.query_hospital_item);
        // prepare runs after the URL lookup and before the request is handed to NetworkUtil.
        UiHelper.prepare(context);
        NetworkUtil.request(context, requestUrl, params, new QueryHospitalItemsHandler(QueryHospitalItemsBusiness.this));
    }
}

package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralelin.cancertool.Base.BaseBusiness;
import com.dralelin.cancertool.net.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.UiHelper;

/**
 * Updates identity; type decides both the request address and whether the handler posts events.
 */
public class IdentityBusiness extends BaseBusiness {
    private static final String TAG = IdentityBusiness.class.getCanonicalName();
    /**
     * The handler reads this to decide whether to post a result.
     */
    int type;

    public IdentityBusiness(RequestParams params, int type) {
        super(params);
        this.type = type;

    }

    @Override
    public void execute(Context context) {

        // prepare runs whatever the type, even when the address is empty.
        UiHelper.prepare(context);
        // only type 0 has a request address; other types get an empty one
        NetworkUtil.request(
                context,
                type == 0 ? UiHelper.getUrl(context, R.string.update_identity_req) : "",
                params, new IdentityHandler(this,context));

    }

}

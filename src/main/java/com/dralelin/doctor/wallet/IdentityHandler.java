/*
 * Handles the identity reply and posts a StringDataResult with index 4 on the default EventBus,
 * but only when the owner's type is 0. For any other type, both callbacks just print and post
 * nothing.
 */
package com.dralelin.doctor.wallet;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.StringDataResult;

import org.apache.http.Header;

import de.greenrobot.event.EventBus;

class IdentityHandler extends TextHttpResponseHandler {
    final IdentityBusiness owner;
    /**
     * Held so onFailure can read the server_busy string.
     */
    final Context context;

    IdentityHandler(IdentityBusiness owner,Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        System.out.print("UserBusiness:" + responseString);
        // Only type 0 gets a real address in IdentityBusiness, so only its failures are reported
        // to subscribers.
        if (owner.type == 0) {
            StringDataResult result;

            result = new StringDataResult();
            result.setIndex(4);
            result.setSuccess(false);
            result.setErrorMsg(context.getResources().getString(
                    R.string.server_busy));
            EventBus.getDefault().post(result);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        System.out.print("hyl--upload:" + responseString);
        if (owner.type == 0) {
            EventBus.getDefault().post(new StringDataResult(responseString, 4));
        }
    }
}

/*
 * Operations the activity delegates to the presenter: clicks, the two EventBus result events,
 * setting the place, and finishing with a result.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.view.View;

import com.dralelin.doctor.event.AddressResult;
import com.dralelin.doctor.model.Address;

public interface Face2FaceView {
    void onViewClick(View view);

    void onEventMainThread(AddressResult result);
    void onEventMainThread(Address address);

    void setPlace(String address, String addressId);
    void finishWithResult();
}

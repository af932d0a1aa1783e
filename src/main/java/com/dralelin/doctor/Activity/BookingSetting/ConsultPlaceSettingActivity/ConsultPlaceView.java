/*
 * Lists the calls the settings activity forwards to its presenter: toolbar clicks and the two
 * EventBus result types.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;

import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.StringDataResult;

public interface ConsultPlaceView {

    void onClick(View view);

    void onEventMainThread(StringDataResult result);

    void onEventMainThread(AddressListResult result);

}

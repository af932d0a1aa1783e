/*
 * Lists the calls SelectPlaceActivity forwards to its presenter: back presses, toolbar clicks, row
 * clicks and the two EventBus result types.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.StringDataResult;

public interface SelectPlaceView {

    void onBackPressed();

    void onClick(View view);

    void onItemClick(AdapterView<?> parent, View view, int position, long id);

    void onEventMainThread(StringDataResult result);

    void onEventMainThread(AddressListResult result);

}

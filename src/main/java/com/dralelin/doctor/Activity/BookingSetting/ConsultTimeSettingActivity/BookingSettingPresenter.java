/*
 * Contract between ConsultTimeSettingActivity and its presenter. The activity forwards bus events,
 * view clicks and the result of a slot edit to these methods.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;

import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.event.DisabledListResult;

public interface BookingSettingPresenter {

     void onEventMainThread(DisabledListResult event);

     void onEventMainThread(StringDataResult event);

     void onViewClicked(View v);

     void applyBooking(int count, String address, String addressId);
}

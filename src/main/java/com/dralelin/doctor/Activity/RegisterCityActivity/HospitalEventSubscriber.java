/*
 * Declares the main-thread EventBus callback that receives a HospitalListResult.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import com.dralelin.doctor.event.HospitalListResult;

public interface HospitalEventSubscriber {
    void onEventMainThread(HospitalListResult state);
}

/*
 * Declares an error hook that takes a code and a message, plus one onEventMainThread overload for
 * each event class imported here. The name follows the greenrobot EventBus convention, where the
 * bus picks the overload by the class of the posted event and calls it on the main thread.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import com.dralelin.doctor.event.BloodPressureResult;
import com.dralelin.doctor.event.EcgRecordResult;
import com.dralelin.doctor.event.EcgReport;
import com.dralelin.doctor.event.GluResult;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.OxygenResult;
import com.dralelin.doctor.event.TemperatureResult;

public interface DetectionDetailEventView {
    void showError(int code, String message);

    void onEventMainThread(EcgRecordResult obj);

    void onEventMainThread(NetworkErrorMessage obj);

    void onEventMainThread(TemperatureResult obj);

    void onEventMainThread(GluResult obj);

    void onEventMainThread(BloodPressureResult obj);

    void onEventMainThread(OxygenResult obj);

    void onEventMainThread(EcgReport obj);
}

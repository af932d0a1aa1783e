/*
 * Declares an error hook with a code and a message, and main-thread event handlers for
 * NetworkErrorMessage and HealthDataResult.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import com.dralelin.doctor.event.HealthDataResult;
import com.dralelin.doctor.event.NetworkErrorMessage;

public interface DetectionDetailResultView {
    void showError(int code, String message);

    void onEventMainThread(NetworkErrorMessage obj);
    void onEventMainThread(HealthDataResult obj);
}

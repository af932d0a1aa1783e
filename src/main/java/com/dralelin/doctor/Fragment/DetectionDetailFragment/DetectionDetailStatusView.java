/*
 * Declares an error hook with a code and a message, and main-thread event handlers for
 * NetworkErrorMessage and UrineTestResult.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.UrineTestResult;

public interface DetectionDetailStatusView {
    void showError(int code, String message);

    void onEventMainThread(NetworkErrorMessage obj);

    void onEventMainThread(UrineTestResult obj);
}

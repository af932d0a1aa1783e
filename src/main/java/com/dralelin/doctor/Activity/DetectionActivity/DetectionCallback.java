/*
 * Callback pair for a chosen sign type and for a clicked view.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

public interface DetectionCallback {
    void onTypeSelected(int signType);
    void onViewClick(View view);
}

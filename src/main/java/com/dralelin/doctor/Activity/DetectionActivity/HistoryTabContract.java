/*
 * Presenter contract for the history screen: a checked tab, and a clicked view.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.RadioGroup;

public interface HistoryTabContract {
    void onTabChecked(RadioGroup group, int checkedId);
    void onViewClick(View view);
}

/*
 * Declares the callbacks a detail screen exposes: a LaunchScoreResult arriving, an index being
 * selected, a view click and a radio-group selection change.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.RadioGroup;

import com.dralelin.doctor.event.LaunchScoreResult;

public interface DetectionDetailActions {
    void onDataUpdated(LaunchScoreResult obj);
    void selectItem(int selectIndex);
    void onViewClick(View view);
    void onCheckedChanged(RadioGroup group, int checkedId);
}

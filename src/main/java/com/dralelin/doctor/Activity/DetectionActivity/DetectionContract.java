/*
 * Presenter contract for the detection screen: grid item clicks, view clicks, starting a load, and
 * receiving the loaded result.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.DetailResult;

public interface DetectionContract {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
    void onViewClick(View view);

    void loadData();

    void onDataLoaded(DetailResult result);
}

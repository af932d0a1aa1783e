/*
 * Receives the place screen's button clicks and save results forwarded from NewPlaceActivity.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

import android.view.View;

import com.dralelin.doctor.event.StringDataResult;

/**
 * 新建地点
 */
public interface NewPlacePresenter
{
    void onViewClick(View v);
    void onEventMainThread(StringDataResult event);
}

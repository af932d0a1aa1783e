/*
 * Actions the price screen forwards to its presenter: the two EventBus result types and view
 * clicks, dispatched by view id.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.view.View;

import com.dralelin.doctor.event.ConsultListResult;
import com.dralelin.doctor.event.StringDataResult;

public interface ConsultPriceHandler {
    void onEventMainThread(StringDataResult result);

    void onEventMainThread(ConsultListResult result);

    /**
     * 点击监听
     */
    void onClick(View v);
}

/*
 * What ResumeActivity delegates to: its toolbar clicks and the ApiResult events delivered on the
 * main thread.
 */
package com.dralelin.doctor.Activity.User.ResumeActivity;

import android.view.View;

import com.dralelin.doctor.event.ApiResult;

public interface ResumeEventHandler {
    void handleClick(View view);

    void onEventMainThread(ApiResult result);
}

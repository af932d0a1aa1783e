/*
 * Contract for the logic behind the verification screen. The activity forwards its activity
 * results, view clicks and the four EventBus event types it receives to these methods, all on the
 * main thread.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.content.Intent;
import android.view.View;

import com.dralelin.doctor.event.BooleanHolder;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.IntRange;
import com.dralelin.doctor.model.UploadResult;

public interface IdentityCheckPresenter {
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void handleClick(View v);

    void onEventMainThread(UploadResult audioData);
    void onEventMainThread(StringDataResult audioData);
    void onEventMainThread(IntRange audioData);
    void onEventMainThread(BooleanHolder audioData);
}

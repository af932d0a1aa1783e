/*
 * What UserGoodAtActivity delegates to: toolbar and add clicks, save results as StatusResult, and
 * row deletions as SerialIntHolder positions.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;

import com.dralelin.doctor.event.SerialIntHolder;
import com.dralelin.doctor.event.StatusResult;

public interface UserGoodAtEventHandler {
    void handleClick(View view);

    void onEventMainThread(StatusResult result);

    void onEventMainThread(SerialIntHolder numHolder);
}

/*
 * Contract the settings activity forwards to: its clicks, its check-box changes, and the
 * VersionUpdate and FlagEvent bus events.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.View;
import android.widget.CompoundButton;

import com.dralelin.doctor.event.FlagEvent;
import com.dralelin.doctor.event.VersionUpdate;

public interface UserSettingPresenter {
    void onEventMainThread(FlagEvent event);
    void onEventMainThread(VersionUpdate update);
    void onClick(View view);
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}

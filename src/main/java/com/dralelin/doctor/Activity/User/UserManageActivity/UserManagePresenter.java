/*
 * Contract for the object that turns a fetched UserStatsResult into screen updates.
 */
package com.dralelin.doctor.Activity.User.UserManageActivity;

import com.dralelin.doctor.event.UserStatsResult;

public interface UserManagePresenter {
    void onEventMainThread(UserStatsResult result);
}

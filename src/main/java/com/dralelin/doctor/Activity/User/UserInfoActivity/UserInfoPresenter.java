/*
 * Contract the profile screen delegates to: click handling, refreshing the shown data, activity
 * results and the two EventBus results of an avatar change.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.content.Intent;
import android.view.View;

import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.model.UploadResult;

public interface UserInfoPresenter {

    void handleClick(View v);
    void refresh();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * 上传头像的回调
     */
    public void onEventMainThread(UploadResult uploadResult);
    /**
     * 更新信息的回调
     */
    public void onEventMainThread(SimpleResult2 result);
}

/*
 * Handles the two photo buttons of the avatar popup. Each button launches the camera or the
 * gallery through the presenter. The popup is then closed through the presenter's avatarPopup
 * field, which handleClick sets before showing it. Any other id is ignored, because cancel has its
 * own listener.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

import com.dralelin.doctor.R;

class PopupClickListener implements View.OnClickListener {
    final UserInfoPresenterImpl presenter;

    PopupClickListener(UserInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo: {// 拍照
                presenter.openCamera();
                presenter.avatarPopup.dismiss();
                break;
            }
            case R.id.btn_pick_photo: {// 从相册
                presenter.openGallery();
                presenter.avatarPopup.dismiss();
                break;
            }
        }
    }
}

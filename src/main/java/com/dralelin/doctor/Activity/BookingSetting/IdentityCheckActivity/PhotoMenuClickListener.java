/*
 * Handles the two buttons of the photo menu. Take photo calls the presenter's openCamera and pick
 * photo calls openGallery, and each then dismisses the presenter's picturePopup. Any other view id
 * is ignored.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

import com.dralelin.doctor.R;

//选择拍照或从相册选择图片
class PhotoMenuClickListener implements View.OnClickListener {
    final IdentityCheckPresenter2 owner;
    PhotoMenuClickListener(IdentityCheckPresenter2 identityCheckPresenter2) {
        owner = identityCheckPresenter2;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                owner.openCamera();
                // The camera or gallery is started before the menu is dismissed. The chosen image
                // comes back later through the presenter's handleActivityResult.
                owner.picturePopup.dismiss();
                break;
            case R.id.btn_pick_photo:
                owner.openGallery();
                owner.picturePopup.dismiss();
                break;
        }
    }
}

/*
 * Closes the given AvatarPopup on click; AvatarPopup attaches this to its cancel button.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AvatarPopup popup;

    DismissClickListener(AvatarPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

/*
 * Closes the avatar popup when a touch ends above the top of its pop_layout panel.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.MotionEvent;
import android.view.View;

import com.dralelin.doctor.R;

class OutsideTouchListener implements View.OnTouchListener {
    final AvatarPopup popup;

    OutsideTouchListener(AvatarPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int pl = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with pop_layout's top at 600 a release at y 250 closes the popup, while
            // a release at y 700 leaves it open.
            if (y < pl) {
                popup.dismiss();
            }
        }
        // Consumes every touch on the content view, whatever its action.
        return true;
    }
}

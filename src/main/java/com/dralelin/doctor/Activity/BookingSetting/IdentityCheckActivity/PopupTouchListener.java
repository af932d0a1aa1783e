/*
 * Touch handler for ImagePreviewPopup that dismisses the popup when a finger lifts above the top
 * edge of the img view. It consumes every touch it receives.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.MotionEvent;
import android.view.View;

import com.dralelin.doctor.R;

class PopupTouchListener implements View.OnTouchListener {
    final ImagePreviewPopup owner;
    PopupTouchListener(ImagePreviewPopup imagePreviewPopup) {
        owner = imagePreviewPopup;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getTop is measured within img's parent, and event.getY within the touched content view.
        // For example, a top of 300 with a lift at y 120 dismisses, while a lift at y 500 does
        // not.
        int height = owner.contentView.findViewById(R.id.img).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                owner.dismiss();
            }
        }
        // Returning true for every event, the initial down included, keeps the gesture's later
        // events, such as ACTION_UP, coming to this listener.
        return true;
    }
}

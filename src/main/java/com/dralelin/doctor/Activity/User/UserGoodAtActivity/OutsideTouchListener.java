/*
 * Closes a DiseasePickerPopup when a touch is released above the top of its pop_layout view. Every
 * touch event is consumed, whether or not it dismisses the popup.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.MotionEvent;
import android.view.View;

import com.dralelin.doctor.R;

class OutsideTouchListener implements View.OnTouchListener {

    final DiseasePickerPopup dialog;

    OutsideTouchListener(DiseasePickerPopup outsideWindowTouchListener) {
        this.dialog = outsideWindowTouchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View viewWithTag = dialog.contentView.findViewById(R.id.pop_layout);
        int top = viewWithTag.getTop();
        // y is measured from the top of the touched view v, and top is pop_layout's offset within
        // its own parent.
        int y = (int) event.getY();
        // dismiss when the touch is released above the popup content
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                dialog.dismiss();
            }
        }
        return true;
    }
}

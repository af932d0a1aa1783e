/*
 * Click callback the preview presenter implements; it handles the toolbar back button.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.view.View;

public interface PreviewClickHandler {
    void onViewClicked(View view);
}

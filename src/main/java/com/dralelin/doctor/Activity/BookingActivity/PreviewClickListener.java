/*
 * Forwards every click it receives to GridPicPreviewActivity.onClick, so one listener instance can
 * serve several views.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.view.View;

final class PreviewClickListener implements View.OnClickListener {
    final GridPicPreviewActivity activity;

    PreviewClickListener(GridPicPreviewActivity gridPicPreviewActivity) {
        this.activity = gridPicPreviewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

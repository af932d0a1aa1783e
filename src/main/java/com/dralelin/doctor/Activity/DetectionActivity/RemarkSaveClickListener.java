package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

/**
 * Attempts to save and then always closes the dialog, even when validation rejects the input.
 */
class RemarkSaveClickListener implements View.OnClickListener {
    final RemarkDialog dialog;

    RemarkSaveClickListener(RemarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.saveRemark();
        dialog.dismiss();
    }
}

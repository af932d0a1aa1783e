package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

/**
 * Attempts to save and closes the dialog unless validation rejects the input.
 */
class RemarkSaveClickListener implements View.OnClickListener {
    final RemarkDialog dialog;

    RemarkSaveClickListener(RemarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.saveRemark()) {
            dialog.dismiss();
        }
    }
}

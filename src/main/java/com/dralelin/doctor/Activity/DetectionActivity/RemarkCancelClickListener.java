/*
 * Closes its RemarkDialog on click without saving anything.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

class RemarkCancelClickListener implements View.OnClickListener {
    final RemarkDialog dialog;

    RemarkCancelClickListener(RemarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Handles the "update now" button of the update dialog by closing the dialog and asking the
 * manager to start the download.
 */
package com.dralelin.doctor.Service;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateClickListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.startDownload();
    }
}

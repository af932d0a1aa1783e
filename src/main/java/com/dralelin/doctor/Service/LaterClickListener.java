/*
 * Handles the "later" button of the update dialog. It closes the dialog and posts message 55,
 * which the manager's handler turns into an onCancelled callback.
 */
package com.dralelin.doctor.Service;

import android.content.DialogInterface;
import android.os.Message;

class LaterClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    LaterClickListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Message msg = manager.handler.obtainMessage(55, null);
        manager.handler.sendMessage(msg);
    }
}

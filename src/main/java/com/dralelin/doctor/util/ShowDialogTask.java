/*
 * Runnable that shows a confirm dialog with the given title and message on the current activity.
 * The dialog's only button hands off to LogoutConfirmListener, which logs the user out.
 */
package com.dralelin.doctor.util;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.View.ConfirmDialog;

class ShowDialogTask implements Runnable {
    final ChatHelper helper;
    final String title, message;

    ShowDialogTask(ChatHelper helper, String title, String message) {
        this.helper = helper;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        // A dialog can't be shown on a missing or finishing activity, so in that case it only logs
        // a warning.
        if (BaseActivityStart.currentActivity != null && !BaseActivityStart.currentActivity.isFinishing()) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(BaseActivityStart.currentActivity);
            builder.setTitle(title);
            builder.setMessage(message);
            // Because the dialog can't be cancelled, the confirm button and its logout are the
            // only way out.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new LogoutConfirmListener(this));
            builder.create().show();
        } else {
            LogUtil.warn("DemoHelper", "此时还没有Activity");
        }
    }
}

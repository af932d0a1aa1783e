/*
 * Shows short toasts with the application context from XiTeDoctorApplication, so callers need no
 * Context of their own. Text comes from a fixed string resource, a resource id or a raw string.
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.widget.Toast;

import com.dralelin.doctor.R;
import com.dralelin.doctor.XiTeDoctorApplication;

public class ToastUtils {

    public static void showNetError() {
        Toast.makeText(XiTeDoctorApplication.getInstance().getApplicationContext(), R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    public static void showServerBusy() {
        Toast.makeText(XiTeDoctorApplication.getInstance().getApplicationContext(),
                R.string.server_busy, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(XiTeDoctorApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(int id) {
        Context context = XiTeDoctorApplication.getInstance().getApplicationContext();
        // Resolves the id through the app resources first, so an unknown id throws
        // Resources.NotFoundException before any toast is made.
        String msg = context.getResources().getString(id);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Builds the shared download notification in UpdateManager.notification on a background thread and
 * posts it. Progress updates later edit that object, which stays null until this runs.
 */
package com.dralelin.doctor.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.dralelin.doctor.R;

final class NotifyThread extends Thread {
	final String text;
	final Context context;

	NotifyThread(String a, Context c) {
		this.text = a;
		this.context = c;
	}

	@Override
	public void run() {
		// Auto-cancel lets a tap dismiss it, and the tap fires a service PendingIntent for
		// updateIntent. Every update notification uses the id R.string.app_name, so each replaces
		// the last.
		UpdateManager.notification = new Notification(R.mipmap.ic_launcher, text, System.currentTimeMillis());
		PendingIntent contentIntent = PendingIntent.getService(context, 0, UpdateManager.updateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		UpdateManager.notification.flags |= Notification.FLAG_AUTO_CANCEL;
		UpdateManager.notification.setLatestEventInfo(context, context.getString(R.string.app_name), text, contentIntent);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(R.string.app_name, UpdateManager.notification);
	}
}

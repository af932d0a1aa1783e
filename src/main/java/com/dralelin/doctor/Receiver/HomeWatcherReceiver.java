/*
 * Listens for system-dialog close broadcasts and hides the dial popup when the user leaves the app
 * through Home or the recent-apps key.
 */
package com.dralelin.doctor.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralelin.doctor.Activity.User.UserSettingActivity.DialPopupManager;
import com.dralelin.doctor.util.LogUtil;

public class HomeWatcherReceiver extends BroadcastReceiver {
	private static final String TAG = HomeWatcherReceiver.class.getCanonicalName();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtil.debug(TAG, "onReceive: action: " + action);
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			// android.intent.action.CLOSE_SYSTEM_DIALOGS
			String reason = intent.getStringExtra("reason");

			LogUtil.debug(TAG, "reason: " + reason);
			// The reason extra says why dialogs are closing: "homekey" (Home press) and
			// "recentapps" (long press or switch key) hide the dial popup, while "lock" and
			// "assist" are only logged.
			if ("homekey".equals(reason)) {
				// 短按Home键
				LogUtil.debug(TAG, "homekey");
				DialPopupManager.hide();
			} else if ("recentapps".equals(reason)) {
				// 长按Home键 或者 activity切换键
				LogUtil.debug(TAG, "long press home key or activity switch");
				DialPopupManager.hide();
			} else if ("lock".equals(reason)) {
				// 锁屏
				LogUtil.debug(TAG, "lock");
			} else if ("assist".equals(reason)) {
				// 长按Home键
				LogUtil.debug(TAG, "assist");
			}
		}
	}
}

/*
 * Handles a JPush setAlias result. Code 0 logs success. Code 6002 posts an AliasRetryTask, which
 * calls setAlias again with this same callback after 60 seconds, so every such result schedules
 * one more try. Other codes are logged as errors.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class JPushTagAliasCallback implements TagAliasCallback {
	final Context context;
	final String alias;

	JPushTagAliasCallback(Context context, String alias) {
		this.context = context;
		this.alias = alias;
	}
	
	@Override
	public void gotResult(int code, String alias, Set tags) {		
		switch (code) {
		case 0:
			Log.i("JPush", "Set tag and alias success");
			break;

		case 6002:
			Log.i("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one.
			new Handler().postDelayed(new AliasRetryTask(this), 1000 * 60);
			break;

		default:
			Log.e("JPush", "Failed with errorCode = " + code);
			break;
		}
	}
	
}

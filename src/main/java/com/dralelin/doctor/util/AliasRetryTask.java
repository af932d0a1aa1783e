package com.dralelin.doctor.util;

import cn.jpush.android.api.JPushInterface;

/**
 * Runnable posted 60 s after a timeout result; it sets the alias of the callback that scheduled it
 * once more.
 */
class AliasRetryTask implements Runnable{ 
	final JPushTagAliasCallback callback;

	AliasRetryTask(JPushTagAliasCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		JPushInterface.setAlias(callback.context, callback.alias, callback);
	}

}

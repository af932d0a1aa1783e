package com.dralelin.doctor.util;

/**
 * Runnable posted 60 s after a timeout result; it holds the callback that scheduled it.
 */
class AliasRetryTask implements Runnable{ 
	final JPushTagAliasCallback callback;

	AliasRetryTask(JPushTagAliasCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
	}

}

/*
 * Delayed task that swaps the splash image for the login form, and skips the change when the
 * activity or its splash view is null.
 */
package com.dralelin.doctor.Activity.LoginActivity;

import android.view.View;

class ShowContentIfReadyTask implements Runnable {

	final LoginPresenterImpl owner;

	ShowContentIfReadyTask(LoginPresenterImpl profileAppearAnimationActivity) {
		owner = profileAppearAnimationActivity;
	}

	@Override
	public void run() {
		if (owner.activity != null && owner.activity.iv_loading != null) {
			owner.activity.iv_loading.setVisibility(View.GONE);
			owner.activity.lay_content.setVisibility(View.VISIBLE);
		}
	}
}

/*
 * Delayed task for the case with no network: it hides the splash image, shows the login form, then
 * shows the network error message.
 */
package com.dralelin.doctor.Activity.LoginActivity;

import android.view.View;

import com.dralelin.doctor.util.ToastUtils;

class ShowContentTask implements Runnable {

	final LoginPresenterImpl owner;

	ShowContentTask(LoginPresenterImpl profileAppearAnimationActivity) {
		owner = profileAppearAnimationActivity;
	}

	@Override
	public void run() {
		owner.activity.iv_loading.setVisibility(View.GONE);
		owner.activity.lay_content.setVisibility(View.VISIBLE);
		ToastUtils.showNetError();
	}
}

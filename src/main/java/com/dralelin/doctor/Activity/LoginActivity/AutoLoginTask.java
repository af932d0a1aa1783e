/*
 * Runnable that logs in through the presenter using the account and password the presenter loaded
 * earlier.
 */
package com.dralelin.doctor.Activity.LoginActivity;

class AutoLoginTask implements Runnable {

	final LoginPresenterImpl owner;

	AutoLoginTask(LoginPresenterImpl profileAppearAnimationActivity) {
		owner = profileAppearAnimationActivity;
	}

	@Override
   public void run() {
        owner.login(owner.account, owner.password);
	}
}

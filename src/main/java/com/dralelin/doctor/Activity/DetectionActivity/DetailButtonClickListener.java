/*
 * Forwards each click it receives to the held DetailActivity's click method, passing the clicked
 * view unchanged.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

final class DetailButtonClickListener implements View.OnClickListener {
	final DetailActivity activity;
	DetailButtonClickListener(DetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
	activity.click(view);
	}
}

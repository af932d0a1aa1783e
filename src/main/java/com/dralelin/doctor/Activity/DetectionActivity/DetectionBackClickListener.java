/*
 * Relays each click to DetectionActivity.click with the clicked view; the listener holds no state
 * beyond the activity.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

final class DetectionBackClickListener implements View.OnClickListener {
	final DetectionActivity activity;
	DetectionBackClickListener(DetectionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
	activity.click(view);	
	}
}

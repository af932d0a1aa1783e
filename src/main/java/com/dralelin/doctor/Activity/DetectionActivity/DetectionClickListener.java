/*
 * Relays each click to DetectionActivity.onClick rather than click, so it reaches a different
 * handler than DetectionBackClickListener does.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

final class DetectionClickListener implements View.OnClickListener {
	final DetectionActivity activity;
	DetectionClickListener(DetectionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
	activity.onClick(view);	
	}
}

/*
 * Passes every click straight to DetailActivity.click with the same view and adds no logic of its
 * own.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;

final class DetailViewClickListener implements View.OnClickListener {
	final DetailActivity activity;
	DetailViewClickListener(DetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
	activity.click(view);
	}
}

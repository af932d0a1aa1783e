/*
 * Adapts grid item clicks to DetectionActivity.onGridItemClick, forwarding parent, clicked view,
 * position and row id unchanged and in the same order.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.AdapterView;

final class DetectionItemClickListener implements AdapterView.OnItemClickListener {
	final DetectionActivity activity;
	DetectionItemClickListener(DetectionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	activity.onGridItemClick(parent, view, position, id);	
	}
}

/*
 * Click listener whose only job is to forward each click and its view to the held fragment's
 * onButtonClick.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;

final class ChartClickListenerE implements View.OnClickListener {
	final ChartFragment fragment;
	ChartClickListenerE(ChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		fragment.onButtonClick(view);
	}
}

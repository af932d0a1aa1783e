/*
 * Passes each click, along with its view, unchanged to the held fragment's onButtonClick method;
 * it adds no logic of its own.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;

final class ChartClickListenerD implements View.OnClickListener {
	final ChartFragment fragment;
	ChartClickListenerD(ChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		fragment.onButtonClick(view);
	}
}

/*
 * What a detection list presenter can reach in its fragment: the host MainActivity, the
 * pull-to-refresh list and a result text view.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.TextView;

import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public interface DetectionMainView {
	MainActivity getMainActivity();
	PullToRefreshListView getListView();
	TextView getResultView();
}

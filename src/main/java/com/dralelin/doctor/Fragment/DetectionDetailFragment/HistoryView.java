/*
 * What the history presenter can reach in its fragment: the host HistoryActivity, the message text
 * and the pull-to-refresh history list.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.TextView;

import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public interface HistoryView {
	HistoryActivity getHistoryActivity();
	TextView getMsgView();
	PullToRefreshListView getHistoryList();
}

/*
 * Gives BookingListPresenter the hosting activity and the list, result text and loading views it
 * drives.
 */
package com.dralelin.doctor.Fragment.BookingFragment;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public interface BookingView {
    MainActivity getMainActivity();

    PullToRefreshListView getListView();

    TextView getResultText();

    ProgressBar getLoadingView();
}

/*
 * Swaps the history screen's main content between a history list fragment and a chart fragment,
 * and opens a popup for picking the sign type. The activity's currentFragment field is shared
 * state. Each show method reads it to skip the swap when that kind of fragment is already in
 * place, then writes the new fragment back to it. The constructor puts the history view up at
 * once, so the activity's layout must hold main_content_layout by then.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioGroup;

import com.dralelin.doctor.Fragment.DetectionDetailFragment.ChartFragment;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.HistoryFragment;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.SignPopupWindow;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.HealthItemManager;

public class HistoryTabPresenter implements HistoryTabContract {
    HistoryActivity activity;
    private FragmentManager fragmentManager;

    public HistoryTabPresenter(HistoryActivityProvider provider) {
        this.activity = provider.getActivity();
        fragmentManager = activity.getSupportFragmentManager();
        // If currentFragment is still null, isInstance returns false, so a fresh HistoryFragment
        // is placed.
        showHistory();
    }

    @Override
    public void onTabChecked(RadioGroup group, int checkedId) {
        fragmentManager.beginTransaction();

        switch ((checkedId)) {
            case R.id.history_radio:
                showHistory();
                break;
            case R.id.chart_radio:
                showChart();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
            // The radio ids are handled here as well as in onTabChecked, so a click and a check
            // may both fire; the isInstance guards keep the second call from swapping again.
            case R.id.history_radio:
                showHistory();
                break;
            case R.id.chart_radio:
                showChart();
                break;
            case R.id.btn_type:
                // The popup gets the current sign type and the shared item list from
                // HealthItemManager.
                SignPopupWindow popupWindow = new SignPopupWindow(activity, activity.getSignType(), HealthItemManager.getInstance().getItems());
                // A background drawable together with outside touch and focus lets a tap outside
                // the popup close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // Anchored directly below btn_type, with zero x and y offset.
                popupWindow.showAsDropDown(activity.findViewById(R.id.btn_type), 0, 0);
                break;
            default:
                break;
        }

    }

    private void showHistory() {
        // Replacing is skipped while a HistoryFragment is current, so repeated taps do not rebuild
        // it.
        if (!HistoryFragment.class.isInstance(activity.currentFragment)) {
            HistoryFragment historyFragment = new HistoryFragment();
            fragmentManager.beginTransaction().replace(R.id.main_content_layout, historyFragment).commit();
            // commit is asynchronous, so this field tracks the fragment requested, not one already
            // attached.
            activity.currentFragment = historyFragment;
        }
    }

    private void showChart() {
        // Same guard as showHistory, for the chart.
        if (!ChartFragment.class.isInstance(activity.currentFragment)) {
            ChartFragment chartFragment = new ChartFragment();
            fragmentManager.beginTransaction().replace(R.id.main_content_layout, chartFragment).commit();
            activity.currentFragment = chartFragment;
        }
    }
}

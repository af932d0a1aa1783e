/*
 * Forwards the chart's selected index to the presenter, which stores it as currentIndex and
 * redraws the progress circle and arrows through showScoreAt.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import com.dralelin.doctor.View.TrendView;

class TrendIndexListener implements TrendView.IndexCallBack {

    final DetectionDetailPresenter presenter;

    TrendIndexListener(DetectionDetailPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onIndexSelected(int index) {
        presenter.currentIndex = index;
        presenter.showScoreAt(presenter.currentIndex);
    }
}

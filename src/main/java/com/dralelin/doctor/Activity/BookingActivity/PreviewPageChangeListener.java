/*
 * Updates the preview title as the user pages through pictures; the scroll and state callbacks do
 * nothing.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.support.v4.view.ViewPager;

import com.dralelin.doctor.util.LogUtil;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final GridPicPreviewPresenter presenter;

    PreviewPageChangeListener(GridPicPreviewPresenter gridPicPreviewPresenter) {
        this.presenter = gridPicPreviewPresenter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int currentPosition = position;
        LogUtil.info(GridPicPreviewPresenter.TAG, "currentPosition:" + currentPosition);
        // itemCount is refreshed from imageUrls on each page change before the one-based title is
        // built; page index 2 of 5 images reads "3/5".
        presenter.activity.itemCount = presenter.activity.imageUrls.size();
        presenter.activity.toolbar_title.setText(currentPosition + 1 + "/" + presenter.activity.itemCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Drives the full-size picture preview: it fills a ViewPager from the activity's imageUrls, opens
 * it at the tapped position and shows a "current/total" title. PreviewPageChangeListener keeps the
 * title current while paging, and the toolbar back button closes the screen.
 */
package com.dralelin.doctor.Activity.BookingActivity;

import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.net.DoctorApi;

public class GridPicPreviewPresenter implements PreviewClickHandler {
    static final String TAG = GridPicPreviewPresenter.class.getCanonicalName();
    GridPicPreviewActivity activity;
    private DoctorApi bookingApi;
    private BookingPictureAdapter picAdapter;// 大图适配器

    public GridPicPreviewPresenter(PicPreviewHost host) {
        this.activity = host.getPreviewActivity();
        bookingApi = new DoctorApi(activity);
        picAdapter = new BookingPictureAdapter(activity);
        activity.mViewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
        // Keeps two pages on each side of the current one instead of the default single page.
        activity.mViewPager.setOffscreenPageLimit(2);
        picAdapter.addPictures(activity.imageUrls);
        activity.mViewPager.setAdapter(picAdapter);
        activity.mViewPager.setCurrentItem(activity.currentPos);// 默认切换到选中某幅图
        // The title counts from 1: currentPos 0 of 3 shows "1/3".
        activity.toolbar_title.setText(activity.currentPos + 1 + "/" + activity.itemCount);
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
        }
    }
}

/*
 * Sets up the swipeable image pager for the preview activity and handles its two toolbar buttons.
 * The constructor reads the activity's image list and pager, so the activity must create this
 * presenter only after both are ready. Back just closes the page. The delete button closes it and
 * then posts a BooleanHolder(false) on the default EventBus for any screen that listens.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.event.BooleanHolder;
import com.dralelin.doctor.net.DoctorApi;

import de.greenrobot.event.EventBus;

public class GridPicPresenter implements ClickHandler {
    private static final String TAG = GridPicPresenter.class.getCanonicalName();
    private GridPicPreviewActivity activity;
    private PictureAdapter adapter;
    private DoctorApi model;

    public GridPicPresenter(GridPicActivityProvider activityProvider) {
        this.activity = activityProvider.getActivity();
        this.model = new DoctorApi(activity);
        adapter = new PictureAdapter(activity);

        // Keeps one page on each side of the current one alive.
        activity.mViewPager.setOffscreenPageLimit(1);
        // Images are added before the adapter is attached, so the pager sees the final count on
        // its first layout; with the single URL from the activity, that count is 1.
        adapter.addImages(activity.imageUrls);
        activity.mViewPager.setAdapter(adapter);
    }

    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                /**
                 * 返回，销毁页面
                 */
                activity.onBackPressed();
                break;

            case R.id.toolbar_save:
                activity.onBackPressed();
                // This is posted after onBackPressed, and that order is fine because EventBus is
                // global. A still-registered IdentityCheckActivity receives it on the main thread
                // and forwards it to its presenter.
                EventBus.getDefault().post(new BooleanHolder(false));
                break;
            default:
                break;

        }
    }
}

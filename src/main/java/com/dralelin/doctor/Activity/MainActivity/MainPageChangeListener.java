/*
 * Keeps the main screen's chrome in step with the pager: on each page selection it sets the
 * toolbar title, shows the settings button only on page 0, and checks the radio button at the
 * selected index. It reaches these views through the controller's package-private activity and
 * viewPager fields.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.dralelin.doctor.R;
import com.dralelin.doctor.util.LogUtil;

/**
 * 主界面的页面监听器
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivityController controller;

    MainPageChangeListener(MainActivityController controller) {
        this.controller = controller;
    }

    /**
     * Only the settled selection matters, so scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int selectedItem) {
        //页面切换时
        int position = controller.viewPager.getCurrentItem();
        LogUtil.log("onPageSelected", "item:" + position);
        // The switch reads getCurrentItem, not the selectedItem argument. A position outside 0–2
        // leaves the title and button unchanged.
        switch (position) {
            case 0:
                controller.activity.toolbar_title.setText(controller.activity.getResources().getString(R.string.main_detection));
                controller.activity.toolbar_setting.setVisibility(View.VISIBLE);
                break;
            case 1:
                controller.activity.toolbar_title.setText(controller.activity.getResources().getString(R.string.main_booking));
                controller.activity.toolbar_setting.setVisibility(View.GONE);
                break;
            case 2:
                controller.activity.toolbar_setting.setVisibility(View.GONE);
                controller.activity.toolbar_title.setText(controller.activity.getResources().getString(R.string.main_user));
                break;
        }
        // activity.radioButtons must hold one RadioButton per page, in page order, or the cast or
        // index fails.
        RadioButton radioButton = (RadioButton) controller.activity.radioButtons.get(selectedItem);
        radioButton.setChecked(true);
    }

    /**
     * Scroll state changes need no handling.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }
}

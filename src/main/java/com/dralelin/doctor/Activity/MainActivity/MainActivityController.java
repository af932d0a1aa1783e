/*
 * Runs the main screen, a three-page ViewPager (detection 0, booking 1, user 2), keeping pages,
 * radio buttons and the toolbar settings button in step. The constructor runs a fixed order: take
 * the activity, build the API helper and image options, fetch the pager, then install the
 * FragmentAdapter and a MainPageChangeListener that reads this controller's activity and viewPager
 * fields. It also starts at most one update check per day, only when the network is up, and
 * retries chat login. Page changes come from handleCheckedChanged, handleClick and initPage; the
 * latter two also refresh the booking or user fragment by casting adapter.fragments entries 1 and
 * 2.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.SearchActivity.SearchActivity;
import com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment;
import com.dralelin.doctor.Fragment.UserFragment.UserMainFragment;
import com.dralelin.doctor.R;
import com.dralelin.doctor.Service.UpdateService;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ChatLoginHelper;
import com.dralelin.doctor.util.DateUtils;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主界面的Controller
 */
public class MainActivityController implements MainPresenter {
    private static final String TAG = MainActivityController.class.getCanonicalName();
    private  DoctorApi helper;

    /**
     * Package-private so MainPageChangeListener can reach the toolbar views and radio buttons
     * through the controller.
     */
    MainActivity activity;
    ViewPager viewPager;
    private  DisplayImageOptions imageOptions;
    protected ImageLoader imageLoader;

    /**
     * 初始化
     */
    public MainActivityController(MainActivityHost activityHost){
        // Must come first: DoctorApi, getViewPager and every later step use this activity.
        this.activity=activityHost.getActivity();
        this.helper=new DoctorApi(activity);
        initImageOptions();
        // Assigned before initAdapter, which dereferences viewPager straight away.
        viewPager=activity.getViewPager();
        initAdapter();

        //检测更新
        if(NetworkUtil.isNetworkAvailable(activity)) {
            // checkUpdate adds its own once-a-day limit on top of this network check.
            checkUpdate();
        }

        //未登录时重试登录，最多3次
        int count=0;
        // Calls loginChat at most three times and stops as soon as the user info reports chatLoggedIn.
        while (count<3&&!UserInfo.getInstance().isChatLoggedIn()){
            count++;
            LogUtil.log(TAG, "count:" + count);
            ChatLoginHelper.loginChat(UserInfo.getInstance().getDoctorId(), UserInfo.getInstance().getChatPassword(), activity, false, null);
        }
    }

    private void initAdapter(){
        FragmentAdapter adapter=new FragmentAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page's fragment alive. With
        // three pages the limit is 3, more than any page has neighbours, so none are torn down.
        // The reload and refresh calls on fragments 1 and 2 then act on live fragments.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Installed after the adapter, because the listener reads getCurrentItem from a pager that
        // already has pages.
        this.initPageListener();
    }

    private void initImageOptions(){
        imageOptions=new  DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_top_head).showImageForEmptyUri(R.drawable.user_top_head)
                .showImageOnFail(R.drawable.user_top_head).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
                .build();
        imageLoader=ImageLoader.getInstance();
    }

    /**
     * button被选中
     */
    @Override
    public void handleCheckedChanged(RadioGroup group, int checkedId) {
        // The settings button shows only on page 0; pages 1 and 2 hide it. An unknown id changes
        // nothing.
        switch (checkedId){
            case R.id.detection_radio:
                viewPager.setCurrentItem(0);
                activity.toolbar_setting.setVisibility(View.VISIBLE);
                break;
            case R.id.booking_radio:
                viewPager.setCurrentItem(1);
                activity.toolbar_setting.setVisibility(View.GONE);
                break;
            case R.id.user_radio:
                viewPager.setCurrentItem(2);
                activity.toolbar_setting.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 进入预约界面
     */
    @Override
    public void initPage() {
        // Does nothing when there is no pager. The cast below expects adapter.fragments index 1 to
        // be a BookingMainFragment, or it throws ClassCastException.
        if (viewPager!=null){
            LogUtil.log(TAG, "intoBookingUI");
            viewPager.setCurrentItem(1);
            FragmentAdapter adapter=(FragmentAdapter)viewPager.getAdapter();
            BookingMainFragment f=(BookingMainFragment)adapter.fragments.get(1);
            f.reload();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void handleClick(View view) {
        // Unlike handleCheckedChanged, this leaves the settings button alone;
        // MainPageChangeListener sets it when the page changes. Tapping booking or user also
        // reloads that page's fragment each time, even if it is already showing.
        switch (view.getId()) {
            case R.id.detection_radio:
                viewPager.setCurrentItem(0);
                break;
            case R.id.booking_radio:
                viewPager.setCurrentItem(1);
                FragmentAdapter adapter = (FragmentAdapter) viewPager.getAdapter();
                BookingMainFragment f = (BookingMainFragment) adapter.fragments.get(1);
                f.reload();
                break;
            case R.id.user_radio:
                viewPager.setCurrentItem(2);
                // Index 2 of adapter.fragments must be a UserMainFragment; income and user info
                // are both refreshed on every tap.
                UserMainFragment userMainFragment = (UserMainFragment) ((FragmentAdapter) viewPager.getAdapter()).fragments.get(2);
                userMainFragment.refreshIncome();
                userMainFragment.refreshUserInfo();
                break;
            case R.id.toolbar_setting:
                SearchActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化Listener
     */
    private void initPageListener(){
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }


    /**
     * 每天自动检测一次版本更新
     */
    private void checkUpdate() {
        // The stored date is a yyyy-MM-dd string, and an empty string means no check was recorded.
        // A match for today skips the check.
        String lastDate=SettingsPrefs.getLastDate(activity);
        //判断今天是否检测过
        if(!"".equals(lastDate)&&DateUtils.isToday(lastDate)){
            LogUtil.log(TAG, "今天已经自动检测版本更新...");
        }else{
            LogUtil.log(TAG, "检测版本更新...");
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            Date date=new Date();
            // Today's date is saved before the service starts, so a second call on the same day
            // skips the check even if the update run fails.
            SettingsPrefs.setLastDate(activity,sdf.format(date));
            // The activity is handed to UpdateService through a static setter before the start
            // intent goes out.
            UpdateService.setActivity(activity);
            Intent updateIntent=new Intent(activity,UpdateService.class);
            activity.startService(updateIntent);
        }
    }





}

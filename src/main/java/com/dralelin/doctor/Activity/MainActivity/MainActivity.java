/*
 * Main screen with a ViewPager switched by a three-button RadioGroup, where tab changes and clicks
 * are handed to a presenter created in onCreate. A boolean intent extra selects the booking tab at
 * index 1, both at launch and on later intents. Leaving needs two back presses within 2000 ms. The
 * application's running flag is set false on finish and on destroy.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dralelin.doctor.R;
import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.event.FlagHolder;
import com.dralelin.doctor.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainActivity extends BaseActivityStart implements RadioGroup.OnCheckedChangeListener, MainActivityHost {

    @InjectView(R.id.toolbar_back) public ImageView toolbar_back ;
    @InjectView(R.id.toolbar_setting) public ImageView toolbar_setting;
    @InjectView(R.id.viewpager) public ViewPager mViewpager;
    @InjectView(R.id.radiogroup) public RadioGroup mRadioGroup;
    @InjectView(R.id.toolbar_title) public TextView toolbar_title;
    /**
     * Injected in the order of the id list: detection is 0, booking is 1 and user is 2.
     * onNewIntent relies on booking being at index 1.
     */
    @InjectViews({ R.id.detection_radio, R.id.booking_radio, R.id.user_radio }) public List radioButtons;
    public boolean isBookingSelected = false;


    MainPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainActivity getActivity(){
        return this;
    }
    public ViewPager getViewPager(){
        return mViewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        useDefaultSetup = false;
        super.onCreate(savedInstanceState);
        toolbar_back.setVisibility(View.GONE);
        toolbar_setting.setImageResource(R.drawable.btn_search_d);
        // The presenter is created before the checked-change listener is registered, so
        // onCheckedChanged, which has no null check, always finds one.
        presenter = new MainActivityController(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        XiTeDoctorApplication.getInstance().registerActivity(this);
        EventBus.getDefault().post(new FlagHolder(true));
        // Sends the launch intent through the same path as later intents, so a booking selection
        // also applies on first start.
        onNewIntent(getIntent());
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        presenter.handleCheckedChanged(radioGroup,i);
    }
    /**
     * Becomes true on the first back press, and a second press while it is true exits.
     */
    boolean exitPending = false;
    private Handler handler = new Handler();
    private Runnable exitResetTask = new ExitResetTask(this);

    @Override
    public void finish() {
        super.finish();
        XiTeDoctorApplication.getInstance().setRunning(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XiTeDoctorApplication.getInstance().setRunning(false);
    }

    @OnClick( { R.id.detection_radio, R.id.booking_radio,
            R.id.user_radio, R.id.toolbar_setting })
    public void click(View v) {
      presenter.handleClick(v);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startWithBookingSelection(Context context, boolean isSelection){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isSelectBookingUI", isSelection);
        // NEW_TASK lets a Context that is not an Activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void refresh() {
        // The null check covers calls made before onCreate has assigned the presenter.
        if(presenter != null)presenter.initPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as false, which leaves the current tab unchanged.
        isBookingSelected = intent.getBooleanExtra("isSelectBookingUI",false);
        if(isBookingSelected) {
            ((RadioButton)radioButtons.get(1)).setChecked(true);
            mViewpager.setCurrentItem(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);

    }

    @Override
    public void onBackPressed() {
        if (!exitPending) {
            ToastUtils.showToastResource(R.string.double_click_to_exit);
            exitPending = true;
            // The task is posted to run after 2000 ms unless a second press cancels it first.
            handler.postDelayed(exitResetTask, 2000);

        } else {
            // Cancels the pending task so it does not run after the screen has exited.
            handler.removeCallbacks(exitResetTask);
            super.onBackPressed();
            // Calls the overridden finish, which also clears the application's running flag.
            finish();
            com.b.a.b_2.d(this);
        }
    }
}

/*
 * Settings screen that owns the bound views and forwards every user action and bus event to a
 * UserSettingPresenter2. Clicks on back, change-password, version-update and exit go straight to
 * the presenter. So do changes to the two check boxes and the VersionUpdate and FlagEvent events
 * from the EventBus. The activity registers on the bus in onCreate, guarded against double
 * registration, and unregisters in onDestroy.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.FlagEvent;
import com.dralelin.doctor.event.VersionUpdate;

import de.greenrobot.event.EventBus;

public class UserSettingActivity extends BaseActivityStart implements CompoundButton.OnCheckedChangeListener,UserSettingView{

    private static final String TAG = UserSettingActivity.class.getCanonicalName();

    private UserSettingPresenter presenter;
    @InjectView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.modify_password_layout)
    public RelativeLayout modify_password_layout;
    @InjectView(R.id.switch_btn)
    public CheckBox switch_btn;
    @InjectView(R.id.push_message_switch)
    public CheckBox push_message_switch;
    @InjectView(R.id.version)
    public TextView version;
    @InjectView(R.id.modify_password)
    public TextView modify_password;
    @InjectView(R.id.password_arrow)
    public ImageView password_arrow;
    @InjectView(R.id.version_update)
    public TextView version_update;
    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;


    @Override
    public int getLayoutId() {
        return R.layout.user_setting_layout;
    }

    @OnClick(value = {R.id.toolbar_back, R.id.modify_password_layout, R.id.version_update_layout, R.id.exit_app_btn})
    public void onClick(View view){
        presenter.onClick(view);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isRegistered keeps register from throwing when this instance is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before the check-box listeners are attached, so any onCheckedChanged call
        // already has a presenter to reach.
        presenter = new UserSettingPresenter2(this);

        toolbar_title.setText("设置");
        toolbar_setting.setVisibility(View.GONE);

        // The activity listens to both check boxes; the presenter receives the CompoundButton and
        // can tell them apart by it.
        switch_btn.setOnCheckedChangeListener(this);
        push_message_switch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserSettingActivity getView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onCheckedChanged(buttonView,isChecked);
    }

    /**
     * EventBus picks onEventMainThread overloads by parameter type, so each one receives only its
     * own event class, delivered on the main thread.
     */
    public void onEventMainThread(VersionUpdate update) {
        presenter.onEventMainThread(update);
    }

    public void onEventMainThread(FlagEvent event) {
        presenter.onEventMainThread(event);
    }

    /**
     * Opens the settings screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserSettingActivity.class);
        context.startActivity(starter);
    }
}

/*
 * Drives the user settings screen by reading and writing SettingsPrefs and updating the activity's
 * widgets. The constructor loads the dial-button and push preferences into the two switches, shows
 * the installed version name and sends a version check. Switch changes store the new value and
 * redraw the toggle, and the push switch also resumes or stops JPush. Clicks lead to navigation,
 * the update service, or a logout dialog whose two listeners reset logoutDialogShown. logout runs
 * from that dialog's confirm button or on any FlagEvent.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.dralelin.cancertool.AppManager;
import com.dralelin.cancertool.CacheManager;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.User.UserManageActivity.UserManageActivity;
import com.dralelin.doctor.Activity.User.UserModifyPwdActivity.UserModifyPwdActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.Service.UpdateService;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.FlagEvent;
import com.dralelin.doctor.event.VersionUpdate;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.AppInfo;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

import java.util.HashSet;
import java.util.Set;

public class UserSettingPresenter2 implements UserSettingPresenter {
    private static final String TAG = UserSettingPresenter2.class.getCanonicalName();
    private UserSettingActivity activity;
    private DoctorApi requestSender;
    private Intent serviceIntent;
    private ConfirmDialog confirmDialog;
    /**
     * Package-private so both dialog listeners can clear it; while true, further exit clicks build
     * no second dialog.
     */
    boolean logoutDialogShown = false;

    /**
     * view.getView() must return an activity whose switch_btn, push_message_switch and version
     * widgets already exist, because initViews uses them at once.
     */
    public UserSettingPresenter2(UserSettingView view) {
        activity = view.getView();
        requestSender = new DoctorApi(activity);
        initViews();
    }

    /**
     * 初始化界面元素状态
     */
    private void initViews() {
        // The two switches are drawn differently: the dial switch swaps its button drawable, the
        // push switch its background, and onCheckedChanged repeats the same choice for each.
        boolean dialButtonOn = SettingsPrefs.isDialButtonOn(activity);
        activity.switch_btn.setChecked(dialButtonOn);
        if (dialButtonOn) {
            activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_checked);
        } else {
            activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_unchecked);
        }
        boolean pushChecked = SettingsPrefs.isReceivePush(activity);
        activity.push_message_switch.setChecked(pushChecked);
        if (pushChecked) {
            activity.push_message_switch.setBackgroundResource(R.drawable.toggle_btn_checked);
        } else {
            activity.push_message_switch.setBackgroundResource(R.drawable.toggle_btn_unchecked);
        }
        activity.version.setText("" + AppInfo.getVersionName(activity));
        // The check is sent on every construction, with the installed version code; the arguments
        // are passed on as given.
        requestSender.checkVersion(101, AppInfo.getVersionCode(activity));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ids other than the two switches fall through and change nothing.
        switch (buttonView.getId()) {
            case R.id.switch_btn:
                SettingsPrefs.setDialButtonOn(activity, isChecked);
                if (isChecked) {
                    activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_checked);
                } else {
                    activity.switch_btn.setButtonDrawable(R.drawable.toggle_btn_unchecked);
                }
                break;
            case R.id.push_message_switch:
                SettingsPrefs.setReceivePush(activity, isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(activity.getApplicationContext());
                    // A null day set with hours 0 to 23 allows push on every day at any hour,
                    // replacing the empty set stored when the switch was turned off.
                    JPushInterface.setPushTime(activity, null, 0, 23);
                    activity.push_message_switch.setBackgroundResource(R.drawable.toggle_btn_checked);
                } else {
                    // an empty day set disables push delivery on every day
                    Set<Integer> set = new HashSet<>();
                    JPushInterface.setPushTime(activity, set, 0, 23);
                    // The day set is emptied before the service is stopped, so it is already in
                    // place when push is resumed later.
                    JPushInterface.stopPush(activity.getApplicationContext());
                    activity.push_message_switch.setBackgroundResource(R.drawable.toggle_btn_unchecked);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
            case R.id.manage_user_layout:
                UserManageActivity.start(activity);
                break;
            case R.id.modify_password_layout:
                UserModifyPwdActivity.start(activity);
                break;
            case R.id.version_update_layout:
                // Returning early here leaves serviceIntent unset, so logout will not try to stop
                // an update that never started.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showNetError();
                    return;
                }
                // The intent is kept so logout can stop this same service.
                UpdateService.setActivity(activity);
                serviceIntent = new Intent(activity, UpdateService.class);
                activity.startService(serviceIntent);
                break;
            case R.id.exit_app_btn:
                showLogoutConfirm();
                break;
        }
    }

    private void showLogoutConfirm() {
        // Checking and setting the flag before building the dialog keeps repeated exit clicks from
        // stacking dialogs.
        if (!logoutDialogShown) {
            logoutDialogShown = true;
            showConfirmDialog("注销账号",
                    activity.getResources().getString(R.string.confirm_to_logout),
                    activity.getResources().getString(R.string.enter),
                    activity.getResources().getString(R.string.cancel));
        }
    }

    private void showConfirmDialog(String title, String message,
                                  String positiveAction, String negativeAction) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(
                activity);
        // Each dialog gets new listeners bound to this presenter; either button ends by setting
        // logoutDialogShown back to false.
        builder.setTitle(title).setMessage(message)
                .setNegativeButton(negativeAction, new LogoutCancelListener(this))
                .setPositiveButton(positiveAction, new LogoutConfirmListener(this));
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    /**
     * Package-private so LogoutConfirmListener can call it. Stored login data is cleared first,
     * then the update service is stopped, push and cache state are cleared and the chat session is
     * logged out; only at the end are all tracked activities finished and the login screen
     * started, with this activity as context.
     */
    final void logout() {
        SettingsPrefs.setFirstLogin(activity, true);
        SettingsPrefs.setLoginPassword(activity, "");
        UserInfo.getInstance().setCertification(0);
        // serviceIntent is null unless the update layout was clicked while a network was
        // available, so stopService is called only for an update this presenter started.
        if (serviceIntent != null) {
            activity.stopService(serviceIntent);
        }
        DialPopupManager.hide();
        JPushInterface.setAlias(activity, null, null);
        CacheManager.getInstance().clear();
        EMChatManager.getInstance().logout(true, new LogoutCallback(this));
        AppManager.getInstance().finishAll();
        LoginActivity.start(activity, false);
    }

    @Override
    public void onEventMainThread(VersionUpdate versionUpdate) {
        // Both flags must hold; otherwise the label keeps the installed version name set in
        // initViews.
        if (versionUpdate.isSuccess() && versionUpdate.isNeedUpdate()) {
            activity.version.setText(versionUpdate.getVersionName() + "   新");
            activity.version.setTextColor(activity.getResources().getColor(R.color.red));
        }
    }

    @Override
    public void onEventMainThread(FlagEvent flagEvent) {
        logout();
    }
}

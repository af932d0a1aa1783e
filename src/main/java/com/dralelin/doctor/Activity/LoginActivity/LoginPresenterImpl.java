/*
 * Runs the login screen. It fills in saved credentials and, after a delay, shows the form, warns
 * about the network or logs in automatically. It also checks the input, sends a login request and
 * acts on the result. Requests go through DoctorApi, and the result comes back as a DoctorLogin
 * event that LoginActivity forwards to onEventMainThread. It reads and changes LoginActivity's
 * view fields directly, and the delayed tasks read its activity, account and password fields when
 * they run.
 */
package com.dralelin.doctor.Activity.LoginActivity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.ForgetActivity.ForgetActivity;
import com.dralelin.doctor.Activity.RegisterActivity.RegisterActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.RegisterCityActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.DoctorLogin;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ChatLoginHelper;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.doctor.util.UserInfoStore;

public class LoginPresenterImpl implements LoginPresenter {
    private static final String TAG = LoginPresenterImpl.class.getCanonicalName();

    /**
     * Taken once from the host; all view access and all storage calls go through this reference.
     */
    LoginActivity activity;
    private DoctorApi loginService;

    public LoginPresenterImpl(LoginActivityHost host) {
        activity = host.getActivity();
        loginService = new DoctorApi(activity);
    }

    //处理点击事件
    @Override
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Reads the text currently in the fields, not the saved values, so any edits made
                // after the automatic fill are used.
                login(activity.ed_account.getText().toString(),
                        activity.ed_pass_word.getText().toString());
                break;
            case R.id.tv_forget_pass:
                ForgetActivity.start(activity);
                break;
            case R.id.tv_register:
                RegisterActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * initLoginState fills these from saved settings, and AutoLoginTask reads both when it runs.
     */
    String account;
    String password;

    @Override
    public void initLoginState() {
        System.out.println("--------xy-acc" + account);
        // TextUtils.isEmpty treats both null and an empty string as no saved password, and the
        // password decides which branch runs below.
        account = SettingsPrefs.getLoginAccount(activity);
        password = SettingsPrefs.getLoginPassword(activity);
        activity.ed_account.setText(account);
        // There are three outcomes. With no network, the form and a network error appear after 2
        // s. With a saved password, the field is filled and a login starts after 3 s. Otherwise
        // the form appears after 2 s. Each Handler attaches to the calling thread, which is the
        // main thread when called from onCreate.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            new Handler().postDelayed(new ShowContentTask(this), 2000);
        } else if (!TextUtils.isEmpty(password)) {
            activity.ed_pass_word.setText(password);
            new Handler().postDelayed(new AutoLoginTask(this), 3000);
        } else {
            new Handler().postDelayed(new ShowContentIfReadyTask(this), 2000);
        }
    }

    /**
     * Called from the login button and from AutoLoginTask. The checks run in the order network,
     * account, password, and each shows a message and returns. For example, an empty account with
     * no network shows only the network error.
     */
    public void login(String account, String password) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
            return;
        }
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(activity, R.string.groupId_empty_tips, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity, R.string.pwd_empty_tips, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The account is saved before the request, whatever the outcome; the password is saved
        // only after a full success.
        SettingsPrefs.setLoginAccount(activity, account);
        if(activity != null && activity.loading_bar != null){
            activity.loading_bar.setVisibility(View.VISIBLE);
        }
        loginService.login(account, password);
    }

    @Override
    public void onEventMainThread(DoctorLogin result) {
        // Only status 0 is handled; any other status changes nothing here.
        if (result.getStatus() == 0) {
            if (result.isSuccess()) {
                // If the hospital, department or job title is missing, the doctor goes to
                // RegisterCityActivity with the phone, typed password, name and id. This screen
                // then closes without storing the session.
                if (TextUtils.isEmpty(result.getBelongHospital()) ||
                        TextUtils.isEmpty(result.getDepartmentHospital()) ||
                        TextUtils.isEmpty(result.getJobTitle())) {
                    RegisterCityActivity.start(activity, result.getPhone(), activity.ed_pass_word.getText().toString(), result.getDoctorName(), result.getDoctorId());
                    activity.finish();
                } else {
                    // With a complete profile, the user info, password and identity are stored,
                    // then chat login starts. The activity's loginHandler is passed along to
                    // receive its messages.
                    UserInfoStore.save(activity, result);
                    SettingsPrefs.setLoginPassword(activity, activity.ed_pass_word.getText().toString());
                    SettingsPrefs.saveAuth(activity, result);
                    SettingsPrefs.saveDoctorId(activity, result);
                    SettingsPrefs.saveDoctorName(activity, result);
                    SettingsPrefs.saveDoctorPhone(activity, result);
                    ChatLoginHelper.loginChat(result.getDoctorId(), result.getHxpass(), activity, true, activity.loginHandler);
                }
            } else {
                // On failure, shows the server's message, or a general account or password error
                // when that message is empty. It then hides both loading views and shows the form.
                if (!TextUtils.isEmpty(result.getErrorMsg())) {
                    ToastUtils.showToast(result.getErrorMsg());
                } else {
                    ToastUtils.showToastResource(R.string.account_psw_error);
                }
                activity.iv_loading.setVisibility(View.GONE);
                activity.loading_bar.setVisibility(View.GONE);
                activity.lay_content.setVisibility(View.VISIBLE);
            }
        }
    }
}

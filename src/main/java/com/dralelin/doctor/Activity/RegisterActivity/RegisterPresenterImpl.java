/*
 * Runs the registration flow. Requesting a code checks the phone format, calls
 * DoctorApi.checkPhone, and starts a 60-second IdentifyCountDownTimer that keeps the button
 * disabled; onVerifyCodeEvent ends that countdown early on failure. The next button validates name
 * and password locally and calls registerDoctor. Its LoginResult arrives in onRegisterEvent, which
 * either saves the credentials and moves on to RegisterCityActivity or shows the error. The
 * activity, identifyButton and countDownTimer fields are shared with the timer and checkbox
 * listener classes.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.RegisterCityActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthCodeResult;
import com.dralelin.doctor.event.EmptyModel;
import com.dralelin.doctor.model.LoginResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

public class RegisterPresenterImpl implements RegisterPresenter {
    RegisterActivity activity;
    private DoctorApi registerApi;
    /**
     * This is the same Button as activity.btn_get_identify, kept here so IdentifyCountDownTimer
     * can update it.
     */
    Button identifyButton;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length, 60 * 1000 = 60000 ms, ticked every 1000 ms.
     */
    private int countdownMillis = 60 * 1000;
    private boolean protocolChecked = false;

    public RegisterPresenterImpl(ActivityProvider activityProvider) {
        this.activity = activityProvider.getActivity();
        identifyButton = activity.btn_get_identify;
        registerApi = new DoctorApi(activity);
        activity.check_user.setOnCheckedChangeListener(new CheckChangeListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.protocol_user:
                UserProtocolActivity.start(activity);
                break;
            case R.id.ed_doctor_name:
                activity.ed_doctor_name.setTextColor(
                        activity.getResources().getColor(R.color.black));
                break;
            case R.id.ed_identify_code:
                activity.ed_identify_code.setTextColor(
                        activity.getResources().getColor(R.color.black));
                break;
            case R.id.btn_login:
                activity.onBackPressed();
                LoginActivity.start(activity,false);
                break;
            case R.id.btn_next:
                final String doctor_name = activity.ed_doctor_name.getText().toString().trim();
                final String new_pass_word = activity.ed_new_pass_word.getText().toString().trim();
                // Checks run in order and stop at the first failure, each putting one message in
                // tv_code_error. The order is: empty name, name over 8 characters, disallowed
                // characters, then password shorter than 6.
                if (TextUtils.isEmpty(doctor_name)) {//为空
                    activity.tv_code_error.setVisibility(View.VISIBLE);
                    activity.tv_code_error.setText(R.string.doctor_name_error_empty);
                    return;
                }
                if (doctor_name.length() > 8) {
                    activity.tv_code_error.setVisibility(View.VISIBLE);
                    activity.tv_code_error.setText(R.string.doctor_name_error_long_tip);
                    return;
                }

                if (!doctor_name.matches("^[a-zA-Z\\u4e00-\\u9fa5]{1,8}$")) {//格式不正确
                    activity.tv_code_error.setVisibility(View.VISIBLE);
                    activity.tv_code_error.setText(R.string.doctor_name_error);
                    activity.ed_doctor_name.setTextColor(
                            activity.getResources().getColor(R.color.red));
                    return;
                }
                // The password is trimmed before this test, so "  abc12 " counts as 5 characters
                // and is rejected.
                if (new_pass_word.length() < 6) {//密码过短
                    activity.tv_code_error.setVisibility(View.VISIBLE);
                    activity.tv_code_error.setText(R.string.psw_error_tips);
                    return;
                }
                // The server's reply comes back as a LoginResult event handled in onRegisterEvent.
                registerApi.registerDoctor(activity.ed_phone.getText().toString(), doctor_name,
                        new_pass_word,
                        activity.ed_identify_code.getText().toString());
                break;
            case R.id.btn_get_identify:
                if (activity.ed_phone.getText().length() > 0){
                    // "13800000000" passes (a 1 followed by ten digits, 11 in all), while the
                    // 10-digit "1380000000" shows phone_error_tips.
                    if (activity.ed_phone.getText().toString().matches("^1[0-9]{10}$")){
                        identifyButton.setBackgroundResource(R.drawable.cut_down_btn_bg);
                        identifyButton.setTextColor(activity.getResources().getColor(R.color.blue_light1));
                        // The button stays unclickable until IdentifyCountDownTimer.onFinish
                        // restores it, either when the countdown ends or when onVerifyCodeEvent
                        // calls it on failure.
                        identifyButton.setClickable(false);
                        registerApi.checkPhone(activity.ed_phone.getText().toString(),"NO");
                        countDownTimer = new IdentifyCountDownTimer(this,countdownMillis,1000);
                        countDownTimer.start();
                    }else {
                        Toast.makeText(activity,R.string.phone_error_tips,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(activity,R.string.phone_empty_tips,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onVerifyCodeEvent(AuthCodeResult authCodeResult) {
        if (authCodeResult.isSuccess()) {
            ToastUtils.showToast("验证码已发送");
        } else {
            // Calling onFinish directly restores the button at once, and cancel then stops the
            // remaining ticks. This relies on countDownTimer having been created by an earlier
            // code request.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ToastUtils.showToast(authCodeResult.getErrorMsg());
        }
    }

    @Override
    public void onIdentityEvent(EmptyModel entity) {

    }

    @Override
    public void onRegisterEvent(LoginResult loginResult) {
        if (loginResult.isSuccess()) {
            // Stores the phone and password as typed, then passes them with the name and the
            // response's doctor id to RegisterCityActivity before finishing this screen.
            SettingsPrefs.setLoginAccount(activity, activity.ed_phone.getText().toString());
            SettingsPrefs.setLoginPassword(activity, activity.ed_new_pass_word.getText().toString());
            RegisterCityActivity.start(activity, activity.ed_phone.getText().toString(),
                    activity.ed_new_pass_word.getText().toString(),
                    activity.ed_doctor_name.getText().toString(),
                    loginResult.getDoctorId());
            activity.tv_code_error.setVisibility(View.INVISIBLE);
            activity.finish();
        } else {
            // When the error code equals "2", the code field is also turned red; every failure
            // shows the server's error message.
            if (loginResult.getErrorCode().equals("2")) {
                activity.ed_identify_code.setTextColor(
                        activity.getResources().getColor(R.color.red));
            }
            activity.tv_code_error.setVisibility(View.VISIBLE);
            activity.tv_code_error.setText(loginResult.getErrorMsg());
        }

    }
}
